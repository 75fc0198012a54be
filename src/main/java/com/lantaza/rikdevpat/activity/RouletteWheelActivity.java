/*
 * Runs a prize wheel that the user may spin while lives remain, then locks it behind a countdown
 * that restores three lives. Each spin picks a target angle in computeRotation and animates the
 * wheel there. When the spin ends, onSpinFinished maps the angle to a sector and grants coins
 * through a prize dialog or adds an extra life. The stored spin count forces the 50 sector on
 * count 0 and the 100 sector on count 75. updateTimer starts the countdown when lives reach 0, and
 * run ticks it each second on the handler until it expires.
 */
package com.lantaza.rikdevpat.activity;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.ads.InterstitialAds;
import com.lantaza.rikdevpat.core.ads.VideoAds;
import com.lantaza.rikdevpat.core.notification.NotificationRouletteReceiver;

import java.util.Random;

public class RouletteWheelActivity extends BaseActivity implements Runnable {

    @BindView(R.id.image_roulette_wheel)
    ImageView mRouletteWheel;
    @BindView(R.id.text_time_left)
    TextView mTimeLeftCounter;
    @BindView(R.id.table_wheel_time)
    LinearLayout mLeftTimeTable;
    @BindView(R.id.table_information)
    TextView mInformationTable;
    @BindView(R.id.image_life1)
    ImageView mLife1Image;
    @BindView(R.id.image_life2)
    ImageView mLife2Image;
    @BindView(R.id.image_life3)
    ImageView mLife3Image;

    private ImageView[] lifeImages;
    private Handler handler = new Handler();
    private VideoAds videoAds;
    private InterstitialAds interstitialAds;
    private Random random = new Random();
    /**
     * The angle in degrees, 1 to 360, where the last spin stopped. The wheel view's total rotation
     * equals it modulo 360, which computeRotation relies on.
     */
    private int lastAngle = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roulette_wheel);
        ButterKnife.bind(this);
        videoAds = new VideoAds(this, appPreferences);
        interstitialAds = new InterstitialAds(this);
        setToolbarTitle(R.string.title_roulette_wheel, false);
        // A stored start time ahead of the clock was saved before a reboot and is no longer valid
        if (appPreferences.getRouletteStartTime() > SystemClock.elapsedRealtime()) {
            appPreferences.setRouletteWheelTime(3);
            appPreferences.setRouletteStartTime(0);
        }
        updateTimer();

        mRouletteWheel.setOnClickListener(WheelClickListener.create(this));
        // updateTimer above only posts run, so this array exists before run first calls
        // updateLifeImages.
        lifeImages = new ImageView[]{mLife1Image, mLife2Image, mLife3Image};
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLifeImages();
        updateTimer();
    }

    @Override
    public void onBackPressed() {
        Log.d(logTag, "onBackPressed: BAAAAACK");
        // Returns to the main screen with open_earn set, clearing the activities above it, before
        // finishing this one.
        startActivity(new Intent(getString(R.string.activity_main))
                .putExtra("open_earn", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the ticking while the screen is hidden; onResume calls updateTimer, which posts it
        // again.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Milliseconds left of an 18,000,000 ms (five-hour) wait from the stored start. For
        // example, 3,725,000 gives 3725 s, so h=1, m=2 and s=5, shown as 1:02:05.
        long left = appPreferences.getRouletteStartTime() + 18_000_000 - SystemClock.elapsedRealtime();
        long seconds = left / 1000;
        int h = (int) (seconds / 3600);
        int m = (int) ((seconds - h * 3600) / 60);
        int s = (int) (seconds - h * 3600 - m * 60);
        mTimeLeftCounter.setText(h + ":" + (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s));
        if (left > 0) {
            handler.postDelayed(this, 1000);
        } else {
            // When time runs out, lives return to 3 and the video offer is enabled again. The
            // start time is cleared so the next countdown records a new one.
            handler.removeCallbacks(this);
            appPreferences.setRouletteWheelTime(3);
            appPreferences.setRouletteAttempt(true);
            appPreferences.setRouletteStartTime(0);
            updateLifeImages();
            mLeftTimeTable.setVisibility(View.GONE);
            mInformationTable.setVisibility(View.VISIBLE);
        }
    }

    final void onPrizeDialogClick(int prize, DialogInterface dialogInterface, int i) {
        checkSpinReward();
        coinsManager.addCoins(this, prize);
    }

    void onTasksDialogClick(DialogInterface dialogInterface, int i) {
        appPreferences.setRouletteBoostReward(true);
        // Tries the reward handler, then validation, then a video ad, stopping at the first one
        // that shows. If none shows, the boost flag set above is cleared again.
        if (!dialogManager.getRewardHandler().tryShow(this) && !dialogManager.getValidationHandler().tryShow(this) && !videoAds.tryShowAd()) {
            Toast.makeText(this, R.string.msg_no_available_tasks, Toast.LENGTH_LONG).show();
            appPreferences.setRouletteBoostReward(false);
        }
    }

    void spinWheel(View wheel) {
        if (appPreferences.getRouletteWheelTime() > 0) {
            // Count 0 forces the 50 sector and count 75 the 100 sector, and count 75 resets to 0.
            // The stored count therefore cycles through 76 spins that hold one of each.
            int spinCount = appPreferences.getWheelSpinCount();
            Prize prize;
            if (spinCount == Prize.prize100Spin) {
                prize = Prize.PRIZE_100;
            } else if (spinCount == Prize.prize50Spin) {
                prize = Prize.PRIZE_50;
            } else {
                prize = Prize.NO_SPECIAL;
            }
            // computeRotation updates lastAngle now, and clicks stay disabled during the
            // animation, so onAnimationEnd reads this spin's angle.
            int computedRotation = computeRotation(prize);
            appPreferences.setRouletteWheelTime(appPreferences.getRouletteWheelTime() - 1);
            appPreferences.setWheelSpinCount(spinCount == Prize.prize100Spin ? 0 : appPreferences.getWheelSpinCount() + 1);
            updateLifeImages();
            mRouletteWheel.animate().rotationBy(computedRotation).setDuration(5000).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mRouletteWheel.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Log.d("test", "onAnimationEnd");
                    mRouletteWheel.setClickable(true);
                    onSpinFinished(lastAngle);
                    // Running updateTimer after the result starts the countdown if this spin used
                    // the last life.
                    updateTimer();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            alertDialogs.postMessageDialog(this, getString(R.string.alert_sorry_title), getString(R.string.alert_reduce_attempts), R.string.button_get_more,
                    WheelCancelClickListener.create(this));
        }
    }

    // Returns the rotation for the next spin: the rest of the current turn, 2 to 4 full turns and the target angle
    private int computeRotation(Prize prize) {
        int neededDegree;
        // An unforced angle is moved out of the 100 and 50 sectors. One in (135,180] drops 45 into
        // the life sector, and one in (180,225] rises 45 into the 20 sector.
        if (prize == Prize.NO_SPECIAL) {
            neededDegree = 1 + random.nextInt(360);
            if (neededDegree > Prize.prize100From & neededDegree <= Prize.prize100To) {
                neededDegree = neededDegree - 45;
            } else if (neededDegree > Prize.prize50From & neededDegree <= Prize.prize50To) {
                neededDegree = neededDegree + 45;
            }
        } else {
            int distance = (prize == Prize.PRIZE_100)
                    ? Prize.prize100From
                    : Prize.prize50From;
            // A forced angle lands 1 to 45 degrees past the sector start, so it always falls
            // inside that sector.
            neededDegree = distance + 1 + random.nextInt(45);
        }
        int rotationOffset = 2 + random.nextInt(3);
        // For example, lastAngle 100, angle 105 and 3 extra turns give 260 + 1080 + 105 = 1445
        // degrees, ending at 105 modulo 360.
        int currentRotation = 360 - lastAngle;
        int computedRotation = currentRotation + rotationOffset * 360 + neededDegree;
        lastAngle = neededDegree;
        Log.d("roulette DEGREE", " = " + computedRotation + " | " + lastAngle);
        return computedRotation;
    }

    private void updateLifeImages() {
        for (int i = 0; i < lifeImages.length; i++) {
            // Fills one image per remaining life, so 2 lives show two filled images and one empty.
            lifeImages[i].setImageResource((i < appPreferences.getRouletteWheelTime()) ? R.drawable.like : R.drawable.like_0);
        }
    }

    final void onExitDialogClick(DialogInterface dialogInterface, int i) {
        onBackPressed();
    }

    private void showWatchVideoDialog() {
        alertDialogs.postDialogWithNeutral(this,
                R.string.title_watch_video,
                getString(R.string.alert_watch_video),
                R.string.alert_no,
                R.string.title_watch_video,
                WheelDialogClickListener.create(this));
    }

    /**
     * Called after every prize, whether coins or a life. The watch-video offer appears at most
     * once per countdown, when lives are 0, because only run sets the flag again.
     */
    private void checkSpinReward() {
        interstitialAds.show();

        if (appPreferences.getRouletteWheelTime() == 0 && appPreferences.isRouletteAttempt()) {
            showWatchVideoDialog();
            appPreferences.setRouletteAttempt(false);
        }
    }

    public void onSpinFinished(int angle) {
        // Sectors exclude their start and include their end, so every angle from 1 to 360 falls in
        // exactly one. The first two sectors are checked before the life sector, and a life skips
        // the coin sectors that follow.
        checkSector(0, 45, angle, 3);
        checkSector(45, 90, angle, 1);
        // This sector gives an extra life instead of coins
        if (angle > 90 & angle <= 135) {
            appPreferences.setRouletteWheelTime(appPreferences.getRouletteWheelTime() + 1);
            updateLifeImages();
            checkSpinReward();
        } else {
            checkSector(Prize.prize100From, Prize.prize100To, angle, 100);
            checkSector(Prize.prize50From, Prize.prize50To, angle, 50);
            checkSector(225, 270, angle, 20);
            checkSector(270, 315, angle, 10);
            checkSector(315, 360, angle, 5);
        }
    }

    private void checkSector(int begin, int end, int angle, int coinsCount) {
        if (angle > begin & angle <= end) {
            showPrizeDialog(coinsCount);
        }
    }

    protected void showPrizeDialog(int prize) {
        alertDialogs.postMoneyBox(this, prize, R.string.title_roulette_wheel, WheelAmountClickListener.create(this, prize));
    }

    protected void updateTimer() {
        // Zero lives start the countdown. The start time and notification are set only when none
        // is stored, so resuming keeps the original start.
        if (appPreferences.getRouletteWheelTime() <= 0) {
            if (appPreferences.getRouletteStartTime() == 0) {
                appPreferences.setRouletteStartTime(SystemClock.elapsedRealtime());
                NotificationRouletteReceiver.schedule(this, 18_000_000);
            }
            handler.post(this);
            mLeftTimeTable.setVisibility(View.VISIBLE);
            mInformationTable.setVisibility(View.GONE);
        } else {
            mLeftTimeTable.setVisibility(View.GONE);
        }
    }

    /**
     * Sector bounds in degrees for the two forced prizes, and the spin counts that force them.
     */
    enum Prize {
        PRIZE_100, PRIZE_50, NO_SPECIAL;
        static int prize50From = 180;
        static int prize100Spin = 75;
        static int prize100From = 135;
        static int prize100To = 180;
        static int prize50Spin = 0;
        static int prize50To = 225;
    }
}
