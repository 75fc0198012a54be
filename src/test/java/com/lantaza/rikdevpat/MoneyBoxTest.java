/*
 * Plays the money-box tap game by moving simulated time with idle, and checks lives, payouts, the
 * wait after the last life and its reminder. The box field holds the activity under test and is
 * shared by button, tap and play. play waits for the previous round to end, starts a round, waits
 * it out and confirms the results. Pig time in prefs behaves as the number of lives left, going by
 * how the tests set and assert it.
 */
package com.lantaza.rikdevpat;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lantaza.rikdevpat.activity.MoneyBoxActivity;
import com.lantaza.rikdevpat.core.notification.NotificationPigReceiver;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MoneyBoxTest extends AppTest {
    /**
     * Five hours in ms: the wait after the last life, used both to date the reminder and to let
     * the lives refill.
     */
    private static final long FIVE_HOURS = 5 * 3600_000L;
    private MoneyBoxActivity box;

    private Button button() {
        return box.findViewById(R.id.button_start_taping);
    }

    private void tap() {
        button().performClick();
        idle(0);
    }

    private static String title() {
        return shadowOf((AlertDialog) latestDialog()).getTitle().toString();
    }

    /** Plays a round without taps, once the previous one has ended, and closes its results dialog. */
    private void play() {
        idle(8000);
        tap();
        idle(4000);
        // Confirming the results dialog is what pays the round, as the first test shows the
        // balance changing only after this click.
        clickDialog(BUTTON_POSITIVE);
    }

    @Test
    public void tapRoundPaysTheTapsThroughTheResultsDialog() {
        prefs().setCoinsAmount(7);
        box = start(action(R.string.activity_money_box));
        tap();
        // Starting the round takes a life, leaving 2.
        assertEquals(2, prefs().getPigTime());
        // the user taps through the whole five-second window, while the crystal drops (both start
        // when the 3.5 s countdown ends); what shows just before the window ends is noted then
        Handler main = new Handler(Looper.getMainLooper());
        // Taps at 3.6 s, 4.2 s and so on up to 8.4 s: nine taps inside the window, matching the x9
        // and the 9 coins checked later.
        for (int at = 3600; at < 8500; at += 600) main.postDelayed(this::tap, at);
        Object[] beforeEnd = new Object[2];
        // Runs at 8.45 s, after the last tap and just before the window closes at 8.5 s.
        main.postDelayed(() -> {
            beforeEnd[0] = button().getText().toString();
            beforeEnd[1] = ShadowDialog.getLatestDialog();
        }, 8450);
        // At 3.4 s the countdown is still running, so the button ignores clicks and no dialog is
        // up yet.
        idle(3400);
        assertFalse(button().isClickable());
        assertNull(ShadowDialog.getLatestDialog());
        // Another 5.6 s brings the clock to 9 s, past the window's end, when the results dialog is
        // showing.
        idle(5600);
        assertEquals(box.getString(R.string.action_tap), beforeEnd[0]);
        assertNull(beforeEnd[1]);
        assertEquals("x9", ((TextView) box.findViewById(R.id.text_pressed_times)).getText().toString());
        assertEquals("9", coinsShown((AlertDialog) latestDialog(), R.string.title_money_box_results));
        clickDialog(BUTTON_POSITIVE);
        // 7 starting coins plus 9 taps gives 16, and the counter goes back to x0 for the next
        // round.
        assertEquals(16, prefs().getCoinsAmount());
        assertEquals("x0", ((TextView) box.findViewById(R.id.text_pressed_times)).getText().toString());
        idle(5000);
        assertEquals(box.getString(R.string.action_start), button().getText().toString());
        // Finishing a round gives no life back.
        assertEquals(2, prefs().getPigTime());
    }

    @Test
    public void openedWithABalanceItsToolbarShowsIt() {
        prefs().setCoinsAmount(777);
        box = start(action(R.string.activity_money_box));
        assertEquals("777", ((TextView) box.findViewById(R.id.text_coins_count)).getText().toString());
    }

    @Test
    public void aWaitStartedBeforeARebootIsOverAndTheLivesAreBack() {
        // A wait start one hour ahead of elapsed time since boot cannot come from this boot. The
        // test expects it to be treated as a wait begun before a reboot and already over,
        // restoring all 3 lives.
        prefs().setPigTime(0);
        prefs().setPigStartTime(SystemClock.elapsedRealtime() + 3600_000L);
        box = start(action(R.string.activity_money_box));
        assertEquals(3, prefs().getPigTime());
        assertEquals(View.VISIBLE, button().getVisibility());
    }

    @Test
    public void withoutLivesStartShowsSorryThatLeadsBackToEarning() {
        prefs().setPigTime(0);
        box = start(action(R.string.activity_money_box));
        tap();
        assertSorryLeadsBackToEarning(box);
    }

    @Test
    public void lastLifeOffersOneVideoPerRefillAndTheTimerRefillsLives() {
        prefs().setFirstRunDone();
        // The main screen is started first because later steps rely on its reward handler's video
        // offer. 99999999 is later than any yyyyMMdd day, so no welcome gift is paid or shown.
        prefs().setLastWelcomeDay(99999999L);
        start(action(R.string.activity_main));
        prefs().setPigTime(1);
        box = start(action(R.string.activity_money_box));
        long before = System.currentTimeMillis();
        play();
        // the last life's results start the wait and its reminder, beside the video offer
        long remindedFrom = reminder(NotificationPigReceiver.class) - FIVE_HOURS;
        // The reminder time minus five hours must fall between the moments just before and just
        // after the round, so the wait began when the last life's results came.
        assertTrue(remindedFrom >= before && remindedFrom <= System.currentTimeMillis());
        assertEquals(View.GONE, button().getVisibility());
        assertEquals(box.getString(R.string.title_watch_video), title());
        clickDialog(BUTTON_POSITIVE);
        // Watching the video gives back one life, and the boost-reward flag is cleared once paid.
        assertEquals(1, prefs().getPigTime());
        assertFalse(prefs().isMbBoostReward());
        assertEquals(box.getString(R.string.msg_earned_one_spin), ShadowToast.getTextOfLatestToast());
        play();
        // A second round on that life brings no new offer: one video per refill.
        assertFalse(latestDialog().isShowing());
        // the countdown checks once a second
        idle(FIVE_HOURS);
        assertEquals(3, prefs().getPigTime());
        assertEquals(View.VISIBLE, button().getVisibility());
        // After the refill, a single remaining life brings the offer round again.
        prefs().setPigTime(1);
        play();
        // the reward handler's offer is spent: the money box's own video pays the life
        clickDialog(BUTTON_POSITIVE);
        assertEquals(1, prefs().getPigTime());
        assertFalse(prefs().isMbBoostReward());
    }
}
