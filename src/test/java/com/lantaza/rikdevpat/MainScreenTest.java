/*
 * Exercises the main screen and what it opens: the daily welcome gift, first-run setup, the
 * toolbar and back button, the notification bonus, the rewards and account tabs, and the history
 * list. main stores today's date as the last welcome day before starting, so the gift is neither
 * paid nor shown in tests about other things. tab selects a tab and returns the view of the
 * fragment with the given class. assertStarted checks the launched activity together with its
 * value and price extras. Coin amounts are read back through prefs after each action.
 */
package com.lantaza.rikdevpat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lantaza.rikdevpat.activity.MainActivity;
import com.lantaza.rikdevpat.activity.fragments.AccountFragment;
import com.lantaza.rikdevpat.activity.fragments.RewardsFragment;
import com.lantaza.rikdevpat.core.RecordSaver;
import com.lantaza.rikdevpat.core.model.RewardRecord;
import com.lantaza.rikdevpat.core.notification.NotificationReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {

    /**
     * Finds the view under the given root, clicks it, then idles so the click's effects are
     * visible to the assertions that follow.
     */
    private static void click(View view, int id) {
        view.findViewById(id).performClick();
        idle(0);
    }

    private static MainActivity main(Intent intent) {
        // Stores today's date as a yyyyMMdd number, marking today's gift as already given so no
        // gift dialog covers the screen.
        prefs().setLastWelcomeDay(Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date())));
        return start(intent);
    }

    private static int currentTab(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem();
    }

    /**
     * Selecting the tab lets the pager attach its fragment. The fragments are then searched by
     * class rather than by index, and the test fails with the class name if none matches.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> type, int index) {
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(index).select();
        idle(0);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type);
    }

    /**
     * Consumes the next started intent, so successive calls check successive launches; a missing
     * price extra reads as 0 and fails the check.
     */
    private static void assertStarted(MainActivity main, String activity, String value, int price) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(activity, activityFor(next));
        assertEquals(value, next.getStringExtra("value"));
        assertEquals(price, next.getIntExtra("price", 0));
    }

    @Test
    public void firstVisitOfTheDayPaysTheWelcomeGiftOnceAndItsButtonOpensGetCoins() {
        MainActivity main = start(action(R.string.activity_main));
        // The first visit of the day pays 20 coins before any button is pressed.
        assertEquals(20, prefs().getCoinsAmount());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.alert_welcome_gift_title), shadowOf(dialog).getTitle().toString());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Index 1 is the get-coins tab that the gift dialog's positive button switches to.
        assertEquals(1, currentTab(main));
        // Opening the screen again on the same day must leave the balance at 20, not pay a second
        // gift.
        start(action(R.string.activity_main));
        assertEquals(20, prefs().getCoinsAmount());
    }

    @Test
    public void firstRunStoresAReferralCodeAndSchedulesTheDailyReminder() {
        start(action(R.string.activity_main));
        String code = prefs().getReferralCode();
        // The code must be exactly nine upper-case hex characters; the assertion message shows the
        // actual code on failure.
        assertTrue(code, code.matches("[0-9A-F]{9}"));
        assertTrue(prefs().isFirstRunDone());
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        // Exactly one alarm, repeating daily, whose pending broadcast targets
        // NotificationReceiver.
        assertEquals(1, scheduled.size());
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled.get(0).getIntervalMs());
        assertEquals(NotificationReceiver.class.getName(),
                shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());
        // A second start must keep the first referral code rather than store a new one.
        start(action(R.string.activity_main));
        assertEquals(code, prefs().getReferralCode());
    }

    @Test
    public void toolbarButtonOpensGetCoinsAndBackAsksToQuit() {
        MainActivity main = main(action(R.string.activity_main));
        // The toolbar button lives in the activity's window rather than in a fragment, so it is
        // searched from the decor view.
        click(main.getWindow().getDecorView(), R.id.toolbar_button_get_free_coins);
        assertEquals(1, currentTab(main));
        main.onBackPressed();
        assertEquals(main.getString(R.string.quit_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The negative button of the quit dialog is the one that finishes the activity.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void openedFromTheNotificationPaysTenCoinsOnceEvenWhenRecreated() {
        prefs().setLastWelcomeDay(Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(new Date())));
        // recreate destroys and rebuilds the activity with the same intent, so the notification
        // extra is seen twice. A balance of 10 rather than 20 shows the bonus was paid only once.
        Robolectric.buildActivity(MainActivity.class, action(R.string.activity_main).putExtra("notification", true))
                .setup().recreate();
        idle(0);
        assertEquals(10, prefs().getCoinsAmount());
    }

    @Test
    public void giftCardsOpenRedeemAndSendAGiftOpensTheFriendsGiftScreen() {
        MainActivity main = main(action(R.string.activity_main));
        View rewards = tab(main, RewardsFragment.class, 0);
        click(rewards, R.id.button_gift_50);
        // The $50 card costs 18000 coins, and both values reach the redeem screen as extras.
        assertStarted(main, "com.lantaza.rikdevpat.activity.RedeemActivity", "$50", 18000);
        click(rewards, R.id.button_send_gift);
        // Send gift opens a dialog holding its own gift buttons, so the $25 button is searched in
        // that dialog's window.
        click(latestDialog().getWindow().getDecorView(), R.id.button_gift_25);
        assertStarted(main, "com.lantaza.rikdevpat.activity.RedeemFriendsGiftActivity", "$25", 11000);
    }

    @Test
    public void accountShowsTotalsAndOpensGiftsInstructionsAndRating() {
        // Totals are set before the screen is created, so the account tab shows them as soon as
        // its view is built.
        prefs().setEarnedCoins(1234);
        prefs().setSpentCoins(567);
        MainActivity main = main(action(R.string.activity_main));
        View account = tab(main, AccountFragment.class, 2);
        assertEquals("1234", ((TextView) account.findViewById(R.id.text_coins_earned)).getText().toString());
        assertEquals("567", ((TextView) account.findViewById(R.id.text_coins_spent)).getText().toString());
        click(account, R.id.button_my_gifts);
        assertEquals("com.lantaza.rikdevpat.activity.HistoryActivity", nextStarted(main));
        click(account, R.id.button_instructions);
        assertEquals("com.lantaza.rikdevpat.activity.InstructionsActivity", nextStarted(main));
        click(account, R.id.button_rate_us);
        // Rate us both shows a toast and opens the store page as a VIEW intent carrying the app's
        // URL.
        assertEquals(main.getString(R.string.msg_rate_us), ShadowToast.getTextOfLatestToast());
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(main.getString(R.string.google_play_app_url), rate.getDataString());
    }

    @Test
    public void historyListsTheRecordsWithTheirStatus() {
        Context app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // Status depends on the record's age and first argument: this one, 73 hours old, must read
        // Completed, the next, saved now with the same first argument, On-going, and the third,
        // first argument 1, Completed though new.
        new RecordSaver().save(app, new RewardRecord(0, "Dec/2026", now - 73 * 3600_000L, "$10 Gift card", 5000));
        new RecordSaver().save(app, new RewardRecord(0, "Jan/2027", now, "$25 Gift card", 11000));
        new RecordSaver().save(app, new RewardRecord(1, "Feb/2027", now, "Blue design", 300));
        RecyclerView list = start(action(R.string.activity_history)).findViewById(R.id.recycler_history);
        // A RecyclerView creates no child rows until it is measured and laid out; an exact 1000 by
        // 3000 px size gives room for all three.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        assertEquals(3, list.getChildCount());
        String[][] rows = {{"Dec/2026", "$10 Gift card", "5000", "Completed"}, {"Jan/2027", "$25 Gift card", "11000", "On-going"},
                {"Feb/2027", "Blue design", "300", "Completed"}};
        int[] ids = {R.id.text_history_reward_date, R.id.text_history_reward_name, R.id.text_history_reward_price,
                R.id.text_history_reward_status};
        // Rows are compared in save order, so the list must keep insertion order.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                assertEquals(rows[row][col], ((TextView) list.getChildAt(row).findViewById(ids[col])).getText().toString());
            }
        }
    }
}
