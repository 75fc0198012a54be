/*
 * Schedules reminder alarms and posts their notifications. schedule(Context) sets a daily
 * repeating wake-up alarm for this receiver, first firing a day from now. The package-level
 * schedule sets a one-shot alarm for any receiver class, and post builds a notification on the
 * shared channel. When the daily alarm fires, onReceive posts notification 0, which opens the main
 * screen with the notification extra.
 */
package com.lantaza.rikdevpat.core.notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.lantaza.rikdevpat.R;

/**
 * The daily reminder: once a day it posts a notification that opens the main screen with the
 * notification bonus. Also holds the alarm and notification code the other reminders share.
 */
public class NotificationReceiver extends BroadcastReceiver {

    private static final String CHANNEL = "reminders";
    /**
     * FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent, and FLAG_IMMUTABLE
     * keeps the receiving side from altering it.
     */
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    public static void schedule(Context context) {
        alarms(context).setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationReceiver.class), FLAGS));
    }

    /**
     * Fires the receiver once, after the delay in milliseconds.
     */
    static void schedule(Context context, Class<? extends BroadcastReceiver> receiver, long delay) {
        // Intents for different receivers differ by component, so each receiver keeps its own
        // alarm. A second call for the same receiver matches the existing PendingIntent, so
        // AlarmManager replaces that alarm: a 60000 ms delay set twice leaves one alarm, a minute
        // after the later call.
        alarms(context).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay,
                PendingIntent.getBroadcast(context, 0, new Intent(context, receiver), FLAGS));
    }

    private static AlarmManager alarms(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Posts the text as notification id; a tap opens the screen.
     */
    static void post(Context context, int id, int text, Intent screen) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating an existing channel again leaves
        // it in place, so each post can call this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id is also the request code of the tap intent, so reminders with different ids keep
        // separate tap intents. Posting again with the same id replaces the earlier notification.
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.like)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(text))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, screen, FLAGS))
                .build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses id 0, apart from the other reminders' ids, and adds the notification extra to the
        // main-screen intent.
        post(context, 0, R.string.notification_daily,
                new Intent(context.getString(R.string.activity_main)).putExtra("notification", true));
    }
}
