/*
 * Tests of the main screen's get-coins tab. openGetCoins marks today's welcome as seen, starts
 * MainActivity and selects tab 1. The tests check the offline dialog for each paid button and one
 * paid offer per provider before "no tasks". They also check which buttons open game screens and
 * finish the main screen, and the instant offer's cancel or x2 choice, where x2 spends the next
 * provider's offer.
 */
package com.lantaza.rikdevpat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;

import com.lantaza.rikdevpat.activity.InviteFriendsActivity;
import com.lantaza.rikdevpat.activity.MainActivity;
import com.lantaza.rikdevpat.activity.MoneyBoxActivity;
import com.lantaza.rikdevpat.activity.RouletteWheelActivity;
import com.lantaza.rikdevpat.activity.SlotsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GetCoinsTest extends AppTest {

    private MainActivity main;

    private void openGetCoins() {
        // Storing today as the last welcome day, as a yyyyMMdd number, keeps the open from adding
        // a dialog; the game-button test checks that no dialog was shown.
        prefs().setLastWelcomeDay(Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date())));
        main = start(action(R.string.activity_main));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle(0);
    }

    private void click(int button) {
        main.findViewById(button).performClick();
        idle(0);
    }

    private static String text(int resource, Object... args) {
        return RuntimeEnvironment.getApplication().getString(resource, args);
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void offlineEveryButtonButInviteShowsTheNoInternetDialogAndPaysNothing() {
        // A null active network makes ConnectivityChecker report offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openGetCoins();
        // Invite friends is left out because the test name exempts it from the offline dialog.
        int[] buttons = {R.id.button_instant_tasks, R.id.button_optimum_tasks, R.id.button_pro_tasks, R.id.button_watch_video,
                R.id.button_popular_offers, R.id.button_hot_finger, R.id.button_wheel_of_fortune, R.id.button_lucky_slots};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            // The shown count grows by exactly one per click, so each button opens one dialog.
            assertEquals(i + 1, ShadowDialog.getShownDialogs().size());
            assertEquals(text(R.string.alert_no_internet_connection_title), shadowOf(dialog()).getTitle().toString());
            dialog().dismiss();
        }
        assertEquals(0, prefs().getCoinsAmount());
        // Offline, no screen was started and the main screen stays open.
        assertEquals(null, nextStarted(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void eachOfferButtonShowsItsProvidersOfferOnceThenNoTasks() {
        prefs().setCoinsAmount(50);
        openGetCoins();
        // Each pair is a button and the coins its provider pays: 300, 200, 150 and 500.
        int[][] offers = {{R.id.button_optimum_tasks, 300}, {R.id.button_popular_offers, 200},
                {R.id.button_watch_video, 150}, {R.id.button_pro_tasks, 500}};
        int earned = 0;
        for (int[] offer : offers) {
            ShadowToast.reset();
            click(offer[0]);
            earned += offer[1];
            // After all four offers the balance is 50+300+200+150+500 = 1200, while earned counts
            // only the paid 1150.
            assertEquals(50 + earned, prefs().getCoinsAmount());
            assertEquals(earned, prefs().getEarnedCoins());
            assertFalse(ShadowToast.showedToast(text(R.string.msg_no_available_tasks)));
            // The shown offer stays spent, so a second click pays nothing and shows the no-tasks
            // toast.
            click(offer[0]);
            assertEquals(50 + earned, prefs().getCoinsAmount());
            assertTrue(ShadowToast.showedToast(text(R.string.msg_no_available_tasks)));
        }
        // None of the paid offers opened a dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        ShadowToast.reset();
        click(R.id.button_instant_tasks);
        // The instant offer adds a reminder toast and a dialog asking to double instead of a plain
        // payout.
        assertTrue(ShadowToast.showedToast(text(R.string.msg_double_reminder)));
        assertFalse(ShadowToast.showedToast(text(R.string.msg_no_available_tasks)));
        assertEquals(text(R.string.alert_lets_double), shadowOf(dialog()).getTitle().toString());
        dialog().dismiss();
        click(R.id.button_instant_tasks);
        assertTrue(ShadowToast.showedToast(text(R.string.msg_no_available_tasks)));
        // The second instant click adds no dialog and leaves the balance at 1200.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(50 + earned, prefs().getCoinsAmount());
    }

    @Test
    public void gameButtonsOpenTheirScreenAndFinishMainInviteKeepsIt() {
        Object[][] screens = {{R.id.button_hot_finger, MoneyBoxActivity.class, true},
                {R.id.button_wheel_of_fortune, RouletteWheelActivity.class, true},
                {R.id.button_lucky_slots, SlotsActivity.class, true},
                {R.id.button_invite_friends, InviteFriendsActivity.class, false}};
        for (Object[] screen : screens) {
            openGetCoins();
            click((Integer) screen[0]);
            assertEquals(((Class<?>) screen[1]).getName(), nextStarted(main));
            assertEquals(screen[2], main.isFinishing());
        }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void instantOfferAsksToDoubleCancelPaysOnceX2PaysTwiceThroughTheNextProvider() {
        openGetCoins();
        click(R.id.button_instant_tasks);
        assertEquals(text(R.string.alert_lets_double), shadowOf(dialog()).getTitle().toString());
        // The message carries the 100 that the instant provider pays.
        assertEquals(text(R.string.alert_double_content, 100), shadowOf(dialog()).getMessage().toString());
        assertEquals(text(R.string.alert_cancel), dialog().getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals(text(R.string.alert_x2), dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(0, prefs().getCoinsAmount());
        // Cancel keeps the single payout: 0 + 100 = 100.
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog().isShowing());
        assertEquals(100, prefs().getCoinsAmount());

        openGetCoins();
        click(R.id.button_instant_tasks);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // 100 earlier, 100 for the new instant offer and 100 more from x2 through the video
        // provider: 300.
        assertEquals(300, prefs().getCoinsAmount());
        // The double flag is cleared once the doubled payout is made.
        assertFalse(prefs().isDouble());
        ShadowToast.reset();
        click(R.id.button_watch_video);
        // x2 spent the video provider's offer, so the video button now finds no task.
        assertTrue(ShadowToast.showedToast(text(R.string.msg_no_available_tasks)));

        // the video offer is spent, so x2 falls back to the popular offers
        openGetCoins();
        // Spending the video offer first gives 300 + 150 = 450. The instant offer makes 550, and
        // x2's second 100 comes from the popular-offers provider: 650.
        click(R.id.button_watch_video);
        click(R.id.button_instant_tasks);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(650, prefs().getCoinsAmount());
        assertFalse(prefs().isDouble());
        ShadowToast.reset();
        click(R.id.button_popular_offers);
        // x2 used the popular offer, so its button reports no tasks and the balance stays 650.
        assertTrue(ShadowToast.showedToast(text(R.string.msg_no_available_tasks)));
        assertEquals(650, prefs().getCoinsAmount());
    }
}
