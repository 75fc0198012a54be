/*
 * Checks the launch path from the splash screen to the start screen to the main screen, and how
 * the start screen reacts to first run and to network state. Each test either builds the splash
 * activity or starts the start screen from the splash action. It then reads the next activity that
 * the shadow records as started. The first-run flag in prefs decides whether the start screen
 * waits for its button or forwards to the main screen at once.
 */
package com.lantaza.rikdevpat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lantaza.rikdevpat.activity.MainActivity;
import com.lantaza.rikdevpat.activity.SplashActivity;
import com.lantaza.rikdevpat.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LaunchTest extends AppTest {

    @Test
    public void firstLaunchShowsTheStartScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), activityFor(next));
        StartActivity start = start(next);
        assertFalse(start.isFinishing());
        // On first launch the start screen opens nothing by itself and waits for the button.
        assertEquals(null, nextStarted(start));
    }

    @Test
    public void returningUserGoesStraightToTheMainScreen() {
        // Marking the first run done makes the start screen forward immediately and finish itself.
        prefs().setFirstRunDone();
        StartActivity start = start(action(R.string.activity_splash));
        assertEquals(MainActivity.class.getName(), nextStarted(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void getStartedOpensTheMainScreenWhenOnline() {
        StartActivity start = start(action(R.string.activity_splash));
        start.findViewById(R.id.button_get_started).performClick();
        // Idles a full second past the click, so any step delayed by up to a second has run before
        // the started activity is read.
        idle(1000);
        assertEquals(MainActivity.class.getName(), nextStarted(start));
    }

    @Test
    public void getStartedWithoutNetworkShowsTheNoInternetDialogAndStays() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadow report no connection, which turns the click into
        // the no-internet dialog instead of a launch.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartActivity start = start(action(R.string.activity_splash));
        start.findViewById(R.id.button_get_started).performClick();
        idle(1000);
        assertEquals(null, nextStarted(start));
        assertFalse(start.isFinishing());
        assertEquals(start.getString(R.string.alert_no_internet_connection_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
