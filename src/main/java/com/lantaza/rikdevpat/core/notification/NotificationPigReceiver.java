package com.lantaza.rikdevpat.core.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lantaza.rikdevpat.R;

/**
 * Tells, once the wait is over, that the money box has lives again; a tap opens it.
 */
public class NotificationPigReceiver extends BroadcastReceiver {

    public static void schedule(Context context, long delay) {
        NotificationReceiver.schedule(context, NotificationPigReceiver.class, delay);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationReceiver.post(context, 1, R.string.notification_money_box, new Intent(context.getString(R.string.activity_money_box)));
    }
}
