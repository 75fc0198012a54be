/*
 * Checks four reminders end to end. Scheduling must add one wake-up alarm at now plus the delay,
 * firing it must post a notification, and that notification's tap must open the matching screen.
 * The table pairs each schedule call with its delay, expected text and target activity. The daily
 * reminder ignores the passed delay; it is the only repeating alarm and the only one whose screen
 * intent carries the notification flag. fired collects the alarms already checked, so each pass
 * can isolate the alarm it just added.
 */
package com.lantaza.rikdevpat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;

import com.lantaza.rikdevpat.activity.MainActivity;
import com.lantaza.rikdevpat.activity.MoneyBoxActivity;
import com.lantaza.rikdevpat.activity.RouletteWheelActivity;
import com.lantaza.rikdevpat.activity.SlotsActivity;
import com.lantaza.rikdevpat.core.notification.NotificationPigReceiver;
import com.lantaza.rikdevpat.core.notification.NotificationReceiver;
import com.lantaza.rikdevpat.core.notification.NotificationRouletteReceiver;
import com.lantaza.rikdevpat.core.notification.NotificationScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.LongConsumer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class NotificationsTest extends AppTest {

    @Test
    public void eachReminderSetsAnAlarmWhoseNotificationOpensItsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each row holds the schedule call, the delay in ms, the expected notification text and
        // the activity the notification opens.
        Object[][] reminders = {
                {(LongConsumer) d -> NotificationReceiver.schedule(context), AlarmManager.INTERVAL_DAY,
                        R.string.notification_daily, MainActivity.class},
                {(LongConsumer) d -> NotificationPigReceiver.schedule(context, d), 60_000L,
                        R.string.notification_money_box, MoneyBoxActivity.class},
                {(LongConsumer) d -> NotificationRouletteReceiver.schedule(context, d), 120_000L,
                        R.string.notification_wheel, RouletteWheelActivity.class},
                {(LongConsumer) d -> NotificationScheduler.schedule(context, d), 180_000L,
                        R.string.notification_slots, SlotsActivity.class}};
        List<ScheduledAlarm> fired = new ArrayList<>();
        for (int i = 0; i < reminders.length; i++) {
            Object[] reminder = reminders[i];
            long delay = (Long) reminder[1];
            // The trigger time is bracketed by clock reads before and after the call, since the
            // current time is read inside it.
            long before = System.currentTimeMillis();
            ((LongConsumer) reminder[0]).accept(delay);
            long after = System.currentTimeMillis();
            List<ScheduledAlarm> scheduled = new ArrayList<>(shadowOf(alarms).getScheduledAlarms());
            assertEquals(i + 1, scheduled.size());
            // Alarms from earlier passes are removed, leaving exactly the one just scheduled.
            scheduled.removeAll(fired);
            assertEquals(1, scheduled.size());
            ScheduledAlarm alarm = scheduled.get(0);
            fired.add(alarm);
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertTrue(alarm.getTriggerAtMs() >= before + delay && alarm.getTriggerAtMs() <= after + delay);
            // Only the first, daily reminder repeats; the others fire once.
            assertEquals(i == 0 ? AlarmManager.INTERVAL_DAY : 0L, alarm.getIntervalMs());

            Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
            List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(broadcast, 0);
            // Exactly one receiver must answer the alarm's broadcast; its class is then
            // instantiated by name.
            assertEquals(1, receivers.size());
            // Robolectric does not register manifest receivers from a binary resources apk: do it as the system would
            context.registerReceiver((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance(),
                    new IntentFilter());
            // Sending the pending intent delivers the broadcast to the receiver just registered,
            // and idling lets it post its notification.
            alarm.operation.send();
            idle(0);
            List<Notification> posted = shadowOf(notifications).getAllNotifications();
            // Notifications from earlier passes remain, so the count grows by one each pass and
            // the new one is picked out by its text.
            assertEquals(i + 1, posted.size());
            Notification notification = null;
            for (Notification each : posted) {
                if (context.getString((Integer) reminder[2]).equals(each.extras.getCharSequence(Notification.EXTRA_TEXT).toString())) {
                    notification = each;
                }
            }
            Intent screen = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(((Class<?>) reminder[3]).getName(), activityFor(screen));
            // Only the daily reminder's intent carries the notification flag, the extra that the
            // main screen's ten-coin bonus test relies on.
            assertEquals(i == 0, screen.getBooleanExtra("notification", false));
        }
    }
}
