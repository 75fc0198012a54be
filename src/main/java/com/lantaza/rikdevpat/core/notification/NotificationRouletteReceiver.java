package com.lantaza.rikdevpat.core.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lantaza.rikdevpat.R;

/**
 * Tells, once the wait is over, that the wheel has spins again; a tap opens it.
 */
public class NotificationRouletteReceiver extends BroadcastReceiver {

    public static void schedule(Context context, long delay) {
        NotificationReceiver.schedule(context, NotificationRouletteReceiver.class, delay);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationReceiver.post(context, 2, R.string.notification_wheel, new Intent(context.getString(R.string.activity_roulette_wheel)));
    }
}
