package com.lantaza.rikdevpat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.lantaza.rikdevpat.activity.MainActivity;
import com.lantaza.rikdevpat.core.dialog.AppPreferences;
import com.lantaza.rikdevpat.core.dialog.CoinManager;
import com.lantaza.rikdevpat.core.dialog.DialogManager;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the tests: the app as the manifest starts it, with the process-wide singletons dropped
 * between tests (each test gets a new application) and ButterKnife's click guard open.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void dropSingletons() throws Exception {
        for (Object[] singleton : new Object[][]{{CoinManager.class, "instance"}, {DialogManager.class, "ourInstance"}}) {
            Field field = ((Class<?>) singleton[0]).getDeclaredField((String) singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // ButterKnife's click debounce is static: a click left pending by an earlier test would swallow ours.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    protected static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    /** An intent for the action that the string resource names, as the app builds them. */
    protected static Intent action(int actionString) {
        return new Intent(RuntimeEnvironment.getApplication().getString(actionString));
    }

    /** Starts the activity that the manifest resolves the intent to. */
    protected static <T extends Activity> T start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(activityFor(intent));
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(0);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity class name the manifest resolves the intent to, or null. */
    protected static String activityFor(Intent intent) {
        android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    /** The activity that the given one started last (through the manifest), or null. */
    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : activityFor(intent);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    protected static Dialog latestDialog() {
        idle(0);
        return ShadowDialog.getLatestDialog();
    }

    /** When the alarm that fires the receiver goes off (wall clock), or -1. */
    protected static long reminder(Class<?> receiver) {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm.getTriggerAtMs();
            }
        }
        return -1;
    }

    /** The game's sorry dialog (no lives left): its button goes back to the main screen's get-coins tab. */
    protected static void assertSorryLeadsBackToEarning(Activity game) {
        android.app.AlertDialog sorry = (android.app.AlertDialog) latestDialog();
        assertEquals(game.getString(R.string.alert_sorry_title), shadowOf(sorry).getTitle().toString());
        assertEquals(game.getString(R.string.alert_reduce_attempts), shadowOf(sorry).getMessage().toString());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), activityFor(next));
        assertTrue(next.getBooleanExtra("open_earn", false));
        assertTrue(game.isFinishing());
    }

    /** The latest android.app.AlertDialog if it is still showing, or null. */
    protected static android.app.AlertDialog showingDialog() {
        android.app.AlertDialog dialog = (android.app.AlertDialog) latestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The coins a game's results dialog (dialog_money_box) shows, checking its title. */
    protected static String coinsShown(android.app.AlertDialog dialog, int title) {
        assertEquals(RuntimeEnvironment.getApplication().getString(title), shadowOf(dialog).getTitle().toString());
        return ((android.widget.TextView) dialog.findViewById(R.id.text_coins_earned)).getText().toString();
    }

    /** Clicks a button of the latest android.app.AlertDialog. */
    protected static void clickDialog(int which) {
        ((android.app.AlertDialog) latestDialog()).getButton(which).performClick();
        idle(0);
    }
}
