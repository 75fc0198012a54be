package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.ads.InterstitialAds;
import com.lantaza.rikdevpat.core.ads.VideoAds;
import com.lantaza.rikdevpat.core.notification.NotificationScheduler;

import java.util.Random;

/**
 * Three-reel slot screen. The outcome is chosen before the reels move, and step counts are
 * computed so the reels land on it. As a Runnable, it drives the once-per-second countdown shown
 * while no attempts remain.
 */
public class SlotsActivity extends BaseActivity implements Runnable {
    @BindView(R.id.text_coins_count) TextView mToolbarCoins;
    @BindView(R.id.text_time_left) TextView mTimeLeftCounter;
    @BindView(R.id.table_wheel_time) LinearLayout mLeftTimeTable;
    @BindView(R.id.table_information) TextView mInformationTable;
    @BindView(R.id.image_life1) ImageView mLife1Image;
    @BindView(R.id.image_life2) ImageView mLife2Image;
    @BindView(R.id.image_life3) ImageView mLife3Image;
    @BindView(R.id.view_flipper_above) ViewFlipper mViewFlipperAbove;
    @BindView(R.id.view_flipper) ViewFlipper mViewFlipper;
    @BindView(R.id.view_flipper_under) ViewFlipper mViewFlipperUnder;
    @BindView(R.id.view_flipper1_above) ViewFlipper mViewFlipper1Above;
    @BindView(R.id.view_flipper1) ViewFlipper mViewFlipper1;
    @BindView(R.id.view_flipper1_under) ViewFlipper mViewFlipper1Under;
    @BindView(R.id.view_flipper2_above) ViewFlipper mViewFlipper2Above;
    @BindView(R.id.view_flipper2) ViewFlipper mViewFlipper2;
    @BindView(R.id.view_flipper2_under) ViewFlipper mViewFlipper2Under;

    /**
     * Each value is passed to handleSpinResult. A positive value adds that many coins, 0 gives one
     * attempt back, and -1 gives nothing.
     */
    enum Prize {
        PRIZE_5(5), PRIZE_10(10), PRIZE_20(20), PRIZE_100(100), PRIZE_ONE_MORE(0), FAIL(-1);
        /**
         * A spin is forced to PRIZE_100 whenever the stored slots count is a multiple of this,
         * including 0.
         */
        static int jackpotModulus = 50;
        private int value;

        Prize(int value) {
            this.value = value;
        }
        int getValue() {return value;}
    }

    private ViewFlipper[] topFlippers;
    private ViewFlipper[] middleFlippers;
    private ViewFlipper[] bottomFlippers;
    private ImageView[] lifeImages;
    private VideoAds videoAds;
    private InterstitialAds interstitialAds;
    private Prize currentPrize;
    private Handler handler = new Handler();
    private Random random = new Random();
    private int[] spinDelays = {0, 0, 0}, spinsLeft = {0, 0, 0};
    private boolean[] spinning = {false, false, false};
    /**
     * PRIZE_100 and FAIL are left out, so 100 comes only from the jackpotModulus rule.
     */
    private Prize[] prizePool = {Prize.PRIZE_5, Prize.PRIZE_10, Prize.PRIZE_20, Prize.PRIZE_ONE_MORE};
    /**
     * Three of the seven entries are true, so a non-jackpot spin draws from prizePool with a
     * chance of 3/7.
     */
    private final boolean[] winChance = {true,true,false,true,false,false,false};
    /**
     * Indexed by the displayed child of a middle reel. The values 5 to 9 are the targets that
     * spinToPrize passes to computeSpinSteps.
     */
    private int[] symbolValues = {5, 9, 8, 7, 6};

    /**
     * Create slide animation with incoming coordinates
     *
     * @param fromYValue animation start y
     * @param toYValue animation end y
     * @param animationDelay time to run slide animation
     * @return {@link Animation} object that describes slide properties
     */
    private Animation createSlideAnimation(float fromYValue, float toYValue, long animationDelay) {
        // Only Y moves, in fractions of the parent height: 1.0 to 0.0 slides in from below, and
        // 0.0 to -1.0 slides out above.
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, fromYValue, Animation.RELATIVE_TO_PARENT, toYValue);
        slide.setInterpolator(new AccelerateInterpolator());
        slide.setDuration(animationDelay);
        return slide;
    }

    /**
     * Handle retrieved result and decide what to do with it
     *
     * @param spinResult value of retrieved result
     */
    private void handleSpinResult(int spinResult) {
        // Coins go through the dialog, and finishSpinCycle runs only later from claimReward. For
        // 0, the attempt is restored first so the timer check sees it.
        if ( spinResult > 0 ) {
            alertDialogs.postMoneyBox(this, spinResult, R.string.title_slots_results,
                    SlotsAmountClickListener.create(this, spinResult));
        }
        else {
            if ( spinResult == 0 ) {
                appPreferences.setSlotsTime(appPreferences.getSlotsTime() + 1);
                updateLifeImages();
            }
            finishSpinCycle();
        }
    }

    /**
     * Compute and set spin steps
     *
     * @param afterSymbol symbol value the reels stop at
     * @param multiplier how much cycles must make slots reel
     */
    private void computeSpinSteps(int afterSymbol, int multiplier) {
        // Reel i gets its offset plus multiplier * 5 * (i + 1) steps. With multiplier 2 that is
        // 10, 20 and 30 extra, so the reels stop left to right.
        for (int i = 0; i < spinsLeft.length; i++) {
            spinsLeft[i] = symbolOffset(symbolValues[middleFlippers[i].getDisplayedChild()],
                    afterSymbol) + multiplier * 5 * (i + 1);
        }
    }

    /**
     * Callback of the results dialog that adds the won coins
     *
     * @param amount coins amount to add to balance
     * @param dialogInterface dialog that has initiated task
     * @param i value of pressed button
     */
    void claimReward(int amount, DialogInterface dialogInterface, int i) {
        // Coins are added before the cycle finishes and the dialog closes.
        coinsManager.addCoins(this, amount);
        finishSpinCycle();
        dialogInterface.dismiss();
    }

    /**
     * Callback invoked to show possible tasks to complete
     *
     * @param dialogInterface dialog whose button was pressed
     * @param i position of button
     */
    void checkAvailableTasks(DialogInterface dialogInterface, int i) {
        // The boost flag is set before any provider shows, so a reward arriving from one can see
        // it. Providers are tried in order, and the first that shows ends the search. The flag is
        // cleared only when none shows.
        appPreferences.setSlotsBoostReward(true);
        if ( dialogManager.getRewardHandler().tryShow(this) || videoAds.tryShowAd()
                || dialogManager.getValidationHandler().tryShow(this)) {
            return;
        }
        Toast.makeText(this, R.string.msg_no_available_tasks, Toast.LENGTH_LONG).show();
        appPreferences.setSlotsBoostReward(false);
    }

    /**
     * Helper for flip view to next/previous prize
     *
     * @param v view to flip
     * @param in animation of incoming flip view
     * @param out animation of outcoming flip view
     */
    private void flipReel(ViewFlipper v, Animation in, Animation out) {
        // Cancels any slide still running before the next pair is attached.
        v.clearAnimation();
        v.setInAnimation(in);
        v.setOutAnimation(out);
        // Steps backward through the children, wrapping from child 0 to the last one.
        if ( v.getDisplayedChild() == 0 ) {
            v.setDisplayedChild(v.getChildCount() - 1);
        }
        else {
            v.showPrevious();
        }
        if ( mViewFlipper == v ) {
            Log.d(logTag, "flip: ="+mViewFlipper.getDisplayedChild());
        }
    }

    /**
     * Prepare the reel steps for the given reward and start spinning
     *
     * @param prize reward to get at the end
     */
    private void spinToPrize(Prize prize) {
        // Kept for applyPrize, which pays it out after the last reel stops.
        currentPrize = prize;
        switch ( prize ) {
            case PRIZE_5:
                computeSpinSteps(5, 2);
                break;
            case PRIZE_ONE_MORE:
                computeSpinSteps(6, 2);
                break;
            case PRIZE_100:
                computeSpinSteps(7, 2);
                break;
            case PRIZE_20:
                computeSpinSteps(8, 2);
                break;
            case PRIZE_10:
                computeSpinSteps(9, 2);
                break;
            case FAIL:
                // Random stops: reel i gets 10 * (i + 1) plus 0 to 4 steps, giving 10-14, 20-24
                // and 30-34. Each step shows the previous child, so a reel that would stop on the
                // symbol of the next reel takes one step more, and no three symbols match.
                for (int i = 0; i < spinsLeft.length; i++) {
                    spinsLeft[i] = random.nextInt(5) + 10 * (i + 1);
                }
                for (int i = 0; i < spinsLeft.length - 1; i++) {
                    if ( Math.floorMod(middleFlippers[i].getDisplayedChild() - spinsLeft[i], symbolValues.length)
                            == Math.floorMod(middleFlippers[i + 1].getDisplayedChild() - spinsLeft[i + 1], symbolValues.length) ) {
                        spinsLeft[i]++;
                    }
                }
        }
        startSpin();
    }

    /**
     * The main loop to spin flipping reel
     *
     * @param callableReel the task to spin distinct reel
     * @param id number of reel
     */
    private void spinReel(Runnable callableReel, int id) {
        // Each reel reposts its own runnable until its steps run out. Reel 2 always has the most
        // steps (at least 26, against at most 25 for reel 1) under the same growing delays. It
        // therefore stops last and alone schedules the reset one second later.
        if ( spinning[id] ) {
            advanceReel(id);
            if ( spinsLeft[id] < 1 ) {
                spinning[id] = false;
                if ( id == spinning.length - 1 ) {
                    new Handler().postDelayed(SlotsResetTask.create(this), 1000);
                }
            }
            else {
                new Handler().postDelayed(callableReel, spinDelays[id]);
            }
        }
    }

    /**
     * Get the offset between two slot symbols
     * @param from start symbol value
     * @param to end symbol value
     * @return the offset between two positions
     */
    private int symbolOffset(int from, int to) {
        // Within 5..9 this equals to - from: 5 to 7 gives 2, and 9 to 5 gives -4. Equal symbols
        // give 5, so the reel still moves. The smallest extra of 10 keeps the total positive.
        return from == to ? 5 : from < to ? to % from: (from % to) * (-1);
    }

    /**
     * Advance the given reel by one step
     * @param id the number of reel to spin
     */
    private void advanceReel(int id)
    {
        spinsLeft[id]--;
        // Each step is 3 ms slower than the last, so the reel decelerates: from the starting 20
        // ms, the first step takes 23 ms and the thirtieth 110 ms.
        spinDelays[id] += 3;
        // One animation pair is shared by the three rows of a column so they move together. Its
        // duration equals the delay before the next step.
        Animation in = createSlideAnimation(1.0f,0.0f, spinDelays[id]);
        Animation out = createSlideAnimation(0.0f,-1.0f, spinDelays[id]);
        flipReel(topFlippers[id], in, out);
        flipReel(middleFlippers[id], in, out);
        flipReel(bottomFlippers[id], in, out);
    }

    /**
     * Callback invoked to exit activity
     *
     * @param dialogInterface dialog that called to exit
     * @param i position of button
     */
    void onExitConfirmed(DialogInterface dialogInterface, int i) {
        onBackPressed();
    }

    /**
     * Finalize computed reward by applying it depending on prize type
     */
    final void applyPrize() {
        // Re-enables the button that startGame made unclickable.
        findViewById(R.id.button_spin).setClickable(true);
        handleSpinResult(currentPrize.getValue());
    }

    /**
     * Finish a spin cycle: update the timer, show an ad and offer a video when attempts run out
     */
    private void finishSpinCycle() {
        updateTimerState();
        interstitialAds.show();
        // The video offer appears once per refill. The flag is cleared here and set again only
        // when the countdown ends in run().
        if ( appPreferences.getSlotsTime() == 0 && appPreferences.isSlotsAttempt() ) {
            showWatchVideoDialog();
            appPreferences.setSlotsAttempt(false);
        }
    }

    /**
     * Show dialog asking to watch video if slots attempts are empty to fill it up
     */
    private void showWatchVideoDialog() {
        alertDialogs.postDialogWithNeutral(this, R.string.title_watch_video, getString(R.string.alert_watch_video),
                R.string.alert_no, R.string.title_watch_video,
                SlotsClickListener.create(this));
    }

    /**
     * Update remaining attempts icons when there are some attempts for playing slots
     */
    private void updateLifeImages() {
        for (int i = 0; i < lifeImages.length; i++) {
            // The first getSlotsTime() images use love_1 and the rest use love; for example, 2
            // attempts fill the first two.
            lifeImages[i].setImageResource(i < appPreferences.getSlotsTime() ?
                    R.drawable.love_1 : R.drawable.love);
        }
    }

    /**
     * Start spin cycle for every reel
     */
    public void startSpin() {
        for (int i = 0; i< spinning.length; i++) {
            spinning[i] = true;
            // Every spin starts again from a 20 ms step.
            spinDelays[i] = 20;
        }
        Handler h = new Handler();
        h.post(reelSpinner0);
        h.post(reelSpinner1);
        h.post(reelSpinner2);
    }

    /**
     * Update the state of timer and set it up if needed
     */
    protected void updateTimerState() {
        // A start time of 0 means no wait is running yet, so the first check with no attempts
        // starts one.
        if ( appPreferences.getSlotsTime() <= 0 ) {
            long runTime = appPreferences.getSlotsStartTime();
            if ( runTime == 0 ) {
                runTime = SystemClock.elapsedRealtime();
                appPreferences.setSlotsStartTime(runTime);
                // remind when the 8 hour wait is over
                NotificationScheduler.schedule(this, 28800000L);
            }

            // Starts run(), which reposts itself each second until the wait ends.
            handler.post(this);
            mLeftTimeTable.setVisibility(View.VISIBLE);
            mInformationTable.setVisibility(View.GONE);
        } else mLeftTimeTable.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        Log.d(logTag, "onBackPressed: BAAAAACK");
        // Returns to the main screen with open_earn set. CLEAR_TOP removes activities above an
        // existing instance of it.
        startActivity(new Intent(getString(R.string.activity_main)).putExtra("open_earn", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slots);
        // Views must be bound before updateTimerState touches them.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_lucky_slots, true);
        videoAds = new VideoAds(this, appPreferences);
        interstitialAds = new InterstitialAds(this);
        // elapsedRealtime restarts from zero at boot, so a start time saved before a reboot can
        // lie ahead of the clock. When it is ahead, the wait is treated as over and three attempts
        // are restored.
        if ( appPreferences.getSlotsStartTime() > SystemClock.elapsedRealtime() ) {
            appPreferences.setSlotsTime(3);
            appPreferences.setSlotsStartTime(0);
        }
        updateTimerState();

        // Index i of each array is the same column, used by advanceReel and computeSpinSteps.
        topFlippers = new ViewFlipper[]{mViewFlipperAbove, mViewFlipper1Above, mViewFlipper2Above};
        middleFlippers = new ViewFlipper[]{mViewFlipper, mViewFlipper1, mViewFlipper2};
        bottomFlippers = new ViewFlipper[]{mViewFlipperUnder, mViewFlipper1Under, mViewFlipper2Under};
        lifeImages = new ImageView[]{mLife1Image, mLife2Image, mLife3Image};
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLifeImages();
        updateTimerState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown while hidden. onResume starts it again through updateTimerState.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long diff = (appPreferences.getSlotsStartTime() + 28800000L) -
                SystemClock.elapsedRealtime();
        // For example, a diff of 3,725,000 ms is 3725 s, shown as 1:02:05.
        long diffSeconds = diff / 1000;
        int h = (int)(diffSeconds / 3600);
        int m = (int)((diffSeconds - h * 3600) / 60);
        int s = (int)(diffSeconds - h * 3600 - m * 60);
        mTimeLeftCounter.setText(h + ":" + (m < 10 ? "0"+ m: m) + ":" + (s < 10 ? "0"+s: s));

        if ( diff > 0 ) {
            handler.postDelayed(this, 1000);
        } else {
            // The wait is over: three attempts, the video offer re-armed, and a start time of 0 so
            // the next run-out starts a fresh 8-hour wait.
            handler.removeCallbacks(this);
            appPreferences.setSlotsTime(3);
            appPreferences.setSlotsAttempt(true);
            appPreferences.setSlotsStartTime(0);
            updateLifeImages();
            mLeftTimeTable.setVisibility(View.GONE);
            mInformationTable.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.button_spin)
    public void startGame(View button) {
        if ( appPreferences.getSlotsTime() > 0 ) {
            int currentCount = appPreferences.getSlotsCount();
            // The attempt is spent before the spin, and the button stays unclickable until
            // applyPrize.
            appPreferences.setSlotsTime(appPreferences.getSlotsTime()-1);
            appPreferences.setSlotsCount(currentCount + 1);
            spinToPrize(currentCount % Prize.jackpotModulus == 0 ? Prize.PRIZE_100 :
                    winChance[random.nextInt(winChance.length)] ?
                            prizePool[random.nextInt(prizePool.length)] : Prize.FAIL);
            button.setClickable(false);
            updateLifeImages();
        }
        else{
            alertDialogs.postMessageDialog(this, getString(R.string.alert_sorry_title),
                    getString(R.string.alert_reduce_attempts), R.string.button_get_more,
                    SlotsCancelClickListener.create(this));
        }
    }

    /**
     * Each runnable passes itself, so spinReel reposts the same instance for its reel.
     */
    private Runnable reelSpinner0 = new Runnable(){ @Override public void run(){spinReel(this,0);}};
    private Runnable reelSpinner1 = new Runnable(){ @Override public void run(){spinReel(this,1);}};
    private Runnable reelSpinner2 = new Runnable(){ @Override public void run(){spinReel(this,2);}};
}
