/*
 * Exercises RouletteWheelActivity by tapping the wheel image and reading the result dialog,
 * checking lives, the spin counter and the coin balance. Count 75 lands the 100 sector and resets
 * the count to 0, whose next spin lands 50. Other counts pay 1 to 20 coins or give a life. Tests
 * also cover the refill after a reboot, the dialog shown without lives, and the video offer with
 * its five-hour refill.
 */
package com.lantaza.rikdevpat;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;

import com.lantaza.rikdevpat.activity.RouletteWheelActivity;
import com.lantaza.rikdevpat.core.notification.NotificationRouletteReceiver;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WheelTest extends AppTest {
    /**
     * 5 × 3,600,000 = 18,000,000 ms, the refill wait and the offset of the refill reminder.
     */
    private static final long FIVE_HOURS = 5 * 3600_000L;
    private RouletteWheelActivity wheel;

    /** Spins and returns the dialog showing afterwards, or null. */
    private AlertDialog spin() {
        wheel.findViewById(R.id.image_roulette_wheel).performClick();
        // Waits 6,000 ms so the wheel has stopped before the dialog is looked up.
        idle(6000);
        return showingDialog();
    }

    @Test
    public void spinCountsPickTheHundredAndFiftySectors() {
        // Count 75 pays 100 and resets the count to 0; the next spin, at count 0, pays 50 and
        // leaves the count at 1.
        prefs().setWheelSpinCount(75);
        wheel = start(action(R.string.activity_roulette_wheel));
        AlertDialog dialog = spin();
        assertEquals(2, prefs().getRouletteWheelTime());
        assertEquals(0, prefs().getWheelSpinCount());
        assertEquals("100", coinsShown(dialog, R.string.title_roulette_wheel));
        clickDialog(BUTTON_POSITIVE);
        assertEquals(100, prefs().getCoinsAmount());
        assertEquals("50", coinsShown(spin(), R.string.title_roulette_wheel));
        clickDialog(BUTTON_POSITIVE);
        assertEquals(150, prefs().getCoinsAmount());
        assertEquals(1, prefs().getWheelSpinCount());
        // Two spins take lives from 3 to 1.
        assertEquals(1, prefs().getRouletteWheelTime());
    }

    @Test
    public void ordinarySpinsPayASmallSectorOrGiveALife() {
        wheel = start(action(R.string.activity_roulette_wheel));
        int coins = 0;
        boolean life = false;
        // the sector is random: spin until the life sector comes, checking every outcome
        for (int i = 0; i < 100 && !life; i++) {
            // Count 1 each time keeps away from counts 75 and 0, so only ordinary sectors can
            // come.
            prefs().setWheelSpinCount(1);
            prefs().setRouletteWheelTime(2);
            AlertDialog dialog = spin();
            life = dialog == null;
            if (life) {
                // With the life sector, no dialog shows and lives stay at 2: the spent life is
                // given back.
                assertEquals(2, prefs().getRouletteWheelTime());
            } else {
                String amount = coinsShown(dialog, R.string.title_roulette_wheel);
                assertTrue(amount, Arrays.asList("1", "3", "5", "10", "20").contains(amount));
                clickDialog(BUTTON_POSITIVE);
                coins += Integer.parseInt(amount);
                assertEquals(coins, prefs().getCoinsAmount());
                // A paid spin takes one life: 2 becomes 1.
                assertEquals(1, prefs().getRouletteWheelTime());
            }
        }
        assertTrue(life);
    }

    @Test
    public void aWaitStartedBeforeARebootIsOverAndTheLivesAreBack() {
        prefs().setRouletteWheelTime(0);
        // A start time one hour ahead of elapsedRealtime cannot come from the current boot, so the
        // wait counts as over.
        prefs().setRouletteStartTime(SystemClock.elapsedRealtime() + 3600_000L);
        wheel = start(action(R.string.activity_roulette_wheel));
        assertEquals(3, prefs().getRouletteWheelTime());
        assertEquals(0, prefs().getRouletteStartTime());
    }

    @Test
    public void withoutLivesTheSorryDialogLeadsBackToEarning() {
        prefs().setRouletteWheelTime(0);
        wheel = start(action(R.string.activity_roulette_wheel));
        spin();
        assertSorryLeadsBackToEarning(wheel);
        // The dialog shown without lives does not change their count.
        assertEquals(0, prefs().getRouletteWheelTime());
    }

    @Test
    public void lastLifeOffersAVideoForOneSpinAndTheTimerRefillsLives() {
        prefs().setFirstRunDone();
        prefs().setLastWelcomeDay(99999999L);
        start(action(R.string.activity_main));
        prefs().setRouletteWheelTime(1);
        prefs().setWheelSpinCount(75);
        wheel = start(action(R.string.activity_roulette_wheel));
        long before = System.currentTimeMillis();
        spin();
        // Unlike the slots screen, the reminder is set by the spin itself, before the result is
        // confirmed; it lies 5 h ahead.
        long remindedFrom = reminder(NotificationRouletteReceiver.class) - FIVE_HOURS;
        assertTrue(remindedFrom >= before && remindedFrom <= System.currentTimeMillis());
        clickDialog(BUTTON_POSITIVE);
        // Count 75 paid the 100 sector.
        assertEquals(100, prefs().getCoinsAmount());
        assertEquals(wheel.getString(R.string.title_watch_video), shadowOf((AlertDialog) latestDialog()).getTitle().toString());
        clickDialog(BUTTON_POSITIVE);
        assertEquals(1, prefs().getRouletteWheelTime());
        assertFalse(prefs().isRouletteBoostReward());
        assertEquals(wheel.getString(R.string.msg_earned_one_spin), ShadowToast.getTextOfLatestToast());
        // The jackpot reset the count to 0, so the spin bought with the video lands the 50 sector.
        assertEquals("50", coinsShown(spin(), R.string.title_roulette_wheel));
        clickDialog(BUTTON_POSITIVE);
        // No second video offer: one is allowed per refill.
        assertFalse(latestDialog().isShowing());
        idle(FIVE_HOURS);
        // After five hours, lives go from 0 back to 3.
        assertEquals(3, prefs().getRouletteWheelTime());
    }
}
