/*
 * Drives SlotsActivity under Robolectric through its spin button and checks the stored attempts,
 * spin count and coin balance against what the reels and dialogs show. Each test seeds preferences
 * before open() starts the activity, and the reboot test shows they are read at start. spin()
 * clicks, waits out the reels and returns any dialog, so a null result means no dialog was shown.
 * The cases are the jackpot on count 50, random ordinary prizes, forced losses, a refill after a
 * reboot, the dialog shown without attempts, and the video offer with its eight-hour refill.
 */
package com.lantaza.rikdevpat;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lantaza.rikdevpat.activity.SlotsActivity;
import com.lantaza.rikdevpat.core.notification.NotificationScheduler;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SlotsTest extends AppTest {
    /**
     * 8 × 3,600,000 = 28,800,000 ms, used both as the refill wait and to work back from the
     * reminder time to when it was set.
     */
    private static final long EIGHT_HOURS = 8 * 3600_000L;
    /**
     * Set only by open(), so each test must open before spin() or reels().
     */
    private SlotsActivity slots;

    private void open() {
        slots = start(new Intent(RuntimeEnvironment.getApplication(), SlotsActivity.class));
    }

    /** Spins, lets the reels stop and returns the dialog showing then, or null. */
    private AlertDialog spin() {
        slots.findViewById(R.id.button_spin).performClick();
        // Waits 10,000 ms so the reels have stopped before the dialog is looked up.
        idle(10000);
        return showingDialog();
    }

    /** The symbols the middle reels show. */
    private String[] reels() {
        String[] shown = new String[3];
        int[] ids = {R.id.view_flipper, R.id.view_flipper1, R.id.view_flipper2};
        for (int i = 0; i < 3; i++) {
            // The view a flipper currently shows is the symbol its reel stopped on.
            shown[i] = ((TextView) ((ViewFlipper) slots.findViewById(ids[i])).getCurrentView()).getText().toString();
        }
        return shown;
    }

    @Test
    public void fiftiethSpinLandsOnTheJackpotAndPaysIt() {
        // Set before open() so the activity starts with count 50, the count that pays the jackpot.
        prefs().setSlotsCount(50);
        open();
        AlertDialog dialog = spin();
        // One spin uses one attempt, and the count moves from 50 to 51.
        assertEquals(2, prefs().getSlotsTime());
        assertEquals(51, prefs().getSlotsCount());
        assertEquals(Arrays.asList("100", "100", "100"), Arrays.asList(reels()));
        assertEquals("100", coinsShown(dialog, R.string.title_slots_results));
        clickDialog(BUTTON_POSITIVE);
        // The 100 is in the balance after the result dialog is confirmed.
        assertEquals(100, prefs().getCoinsAmount());
        assertTrue(slots.findViewById(R.id.button_spin).isClickable());
    }

    @Test
    public void ordinarySpinsLandOnThePrizeTheyGive() {
        open();
        int coins = 0;
        for (int spin = 1; spin <= 20; spin++) {
            // Attempts are reset to 2 before each spin, so they never run out and a given-back
            // attempt shows as 2 staying 2.
            prefs().setSlotsTime(2);
            AlertDialog dialog = spin();
            // The count starts at 1 and grows by one per spin: after spin 1 it is 2, after spin 20
            // it is 21.
            assertEquals(spin + 1, prefs().getSlotsCount());
            String[] shown = reels();
            boolean same = shown[0].equals(shown[1]) && shown[1].equals(shown[2]);
            if (dialog != null) {
                String amount = coinsShown(dialog, R.string.title_slots_results);
                // A dialog means a win: all three symbols match, and the amount is that symbol and
                // one of 5, 10 or 20.
                assertTrue(amount, same && amount.equals(shown[0]) && Arrays.asList("5", "10", "20").contains(amount));
                clickDialog(BUTTON_POSITIVE);
                coins += Integer.parseInt(amount);
            }
            assertEquals(coins, prefs().getCoinsAmount());
            // an attempt given back shows a "+1" line; otherwise, without a dialog, it is a miss
            if (dialog == null && prefs().getSlotsTime() == 2) assertTrue(Arrays.toString(shown), same && "+1".equals(shown[0]));
            else assertEquals(1, prefs().getSlotsTime());
        }
    }

    @Test
    public void losingSpinsNeverStopOnAWinningLine() throws Exception {
        open();
        // every draw loses, from a fixed seed
        Field chance = SlotsActivity.class.getDeclaredField("winChance");
        chance.setAccessible(true);
        Arrays.fill((boolean[]) chance.get(slots), false);
        Field random = SlotsActivity.class.getDeclaredField("random");
        random.setAccessible(true);
        // A fixed seed makes the reel symbols the same on each run, so a failing line can be
        // reproduced.
        random.set(slots, new Random(7));
        for (int spin = 0; spin < 50; spin++) {
            prefs().setSlotsTime(2);
            // Resetting the count to 1 keeps it from reaching 50, which the 50th spin would
            // otherwise do and so land the jackpot.
            prefs().setSlotsCount(1);
            assertNull(spin());
            assertEquals(1, prefs().getSlotsTime());
            String[] shown = reels();
            assertFalse(Arrays.toString(shown), shown[0].equals(shown[1]) && shown[1].equals(shown[2]));
        }
        assertEquals(0, prefs().getCoinsAmount());
    }

    @Test
    public void aWaitStartedBeforeARebootIsOverAndTheAttemptsAreBack() {
        prefs().setSlotsTime(0);
        // A start time one hour ahead of elapsedRealtime cannot come from the current boot; the
        // activity takes the wait as over.
        prefs().setSlotsStartTime(SystemClock.elapsedRealtime() + 3600_000L);
        open();
        // Attempts are back to 3 and the start time is cleared to 0 with no spin made.
        assertEquals(3, prefs().getSlotsTime());
        assertEquals(0, prefs().getSlotsStartTime());
    }

    @Test
    public void withoutAttemptsTheSorryDialogLeadsBackToEarning() {
        prefs().setSlotsTime(0);
        open();
        AlertDialog sorry = spin();
        assertEquals(slots.getString(R.string.button_get_more), sorry.getButton(BUTTON_POSITIVE).getText().toString());
        assertSorryLeadsBackToEarning(slots);
    }

    @Test
    public void lastAttemptOffersOneVideoPerRefillAndTheTimerRefillsAttempts() {
        prefs().setFirstRunDone();
        prefs().setLastWelcomeDay(99999999L);
        start(action(R.string.activity_main));
        prefs().setSlotsTime(1);
        prefs().setSlotsCount(50);
        open();
        spin();
        long before = System.currentTimeMillis();
        clickDialog(BUTTON_POSITIVE);
        // The reminder lies 8 h past the moment the result was confirmed, so subtracting 8 h must
        // land inside the click's time window.
        long remindedFrom = reminder(NotificationScheduler.class) - EIGHT_HOURS;
        assertTrue(remindedFrom >= before && remindedFrom <= System.currentTimeMillis());
        // Confirming the last attempt's result opens the video offer.
        assertEquals(slots.getString(R.string.title_watch_video), shadowOf((AlertDialog) latestDialog()).getTitle().toString());
        clickDialog(BUTTON_POSITIVE);
        assertEquals(1, prefs().getSlotsTime());
        assertFalse(prefs().isSlotsBoostReward());
        assertEquals(slots.getString(R.string.msg_earned_one_spin), ShadowToast.getTextOfLatestToast());
        // A count of 100 is another jackpot count, as 150 is later: three spins paying 300 in all
        // can only be three 100s.
        prefs().setSlotsCount(100);
        spin();
        clickDialog(BUTTON_POSITIVE);
        // The second last-attempt spin gets no video offer; one video is allowed per refill.
        assertFalse(latestDialog().isShowing());
        assertEquals(0, prefs().getSlotsTime());
        // After the 8 h wait, attempts go from 0 back to 3.
        idle(EIGHT_HOURS);
        assertEquals(3, prefs().getSlotsTime());
        prefs().setSlotsTime(1);
        prefs().setSlotsCount(150);
        spin();
        clickDialog(BUTTON_POSITIVE);
        // the reward handler's offer is spent: the slots' own video pays the attempt
        clickDialog(BUTTON_POSITIVE);
        assertEquals(1, prefs().getSlotsTime());
        assertFalse(prefs().isSlotsBoostReward());
        assertEquals(300, prefs().getCoinsAmount());
    }
}
