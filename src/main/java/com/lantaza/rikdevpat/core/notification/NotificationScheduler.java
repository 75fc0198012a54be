package com.lantaza.rikdevpat.core.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.activity.SlotsActivity;

/**
 * Tells, once the wait is over, that the slots have attempts again; a tap opens them.
 */
public class NotificationScheduler extends BroadcastReceiver {

    public static void schedule(Context context, long delay) {
        NotificationReceiver.schedule(context, NotificationScheduler.class, delay);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationReceiver.post(context, 3, R.string.notification_slots, new Intent(context, SlotsActivity.class));
    }
}
