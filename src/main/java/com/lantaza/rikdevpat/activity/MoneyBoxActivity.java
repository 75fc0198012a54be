package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.ads.InterstitialAds;
import com.lantaza.rikdevpat.core.ads.VideoAds;
import com.lantaza.rikdevpat.core.dialog.AnimationHelper;
import com.lantaza.rikdevpat.core.notification.NotificationPigReceiver;

public class MoneyBoxActivity extends BaseActivity {
	/* Number of clicks in current session */
	int tapCount = 0;

	/** States of taping process */
	enum TapState {
		START, TAP
	}

	/** A dialog click target, as MoneyBoxInnerClickListener forwards it */
	interface DialogCallback {
		void onDialogClick(DialogInterface dialog, int which);
	}

	/* Current state of taping process */
	TapState tapState = TapState.START;

	/* Five hours in milliseconds */
	private final long TIMEOUT = 1000L * 60 * 60 * 5;
	@BindView(R.id.table_wheel_time) LinearLayout mLeftTimeTable;
	@BindView(R.id.button_start_taping) Button mStartTapingButton;
	@BindView(R.id.image_crystal) ImageView mCrystalImage;
	@BindView(R.id.image_life1) ImageView mLife1Image;
	@BindView(R.id.image_life2) ImageView mLife2Image;
	@BindView(R.id.image_life3) ImageView mLife3Image;
	@BindView(R.id.text_time_left) TextView mTimeLeftCounter;
	@BindView(R.id.text_pressed_times) TextView mPressedTimesText;
	@BindView(R.id.text_left_time) TextView mLeftTimeText;
	private ImageView[] lifeImages;
	Animation dropAnimation;
	private Animation pressAnimation;
	private Handler handler = new Handler();
	private VideoAds videoAds;
	InterstitialAds interstitialAds;
	private Runnable countdownTicker = new Runnable() {

		@Override
		public void run() {
			long millisLeft = (appPreferences.getPigStartTime() + TIMEOUT)
					- SystemClock.elapsedRealtime();
			int secondsLeft = (int) (millisLeft / 1000);
			int hours = secondsLeft / 3600;
			int minutes = (secondsLeft - hours * 3600) / 60;
			int seconds = secondsLeft - hours * 3600 - minutes * 60;
			mTimeLeftCounter.setText(hours + ":"
					+ (minutes < 10 ? "0" + minutes : minutes) + ":"
					+ (seconds < 10 ? "0" + seconds : seconds));
			if (millisLeft > 0) {
				handler.postDelayed(this, 1000);
			} else {
				handler.removeCallbacks(this);
				appPreferences.setPigTime(3);
				appPreferences.setPigBoostAttempt(true);
				appPreferences.setPigStartTime(0L);
				updateLifeImages();
				mStartTapingButton.setVisibility(View.VISIBLE);
				mLeftTimeTable.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Tries to show an ad from one of the available sources.
	 */
	void onWatchVideoConfirmed(DialogInterface dialog, int which) {
		appPreferences.setMbBoostReward(true);
		if (!dialogManager.getRewardHandler().tryShow(this) && !videoAds.tryShowAd()
				&& !dialogManager.getValidationHandler().tryShow(this)) {
			Toast.makeText(this, R.string.msg_no_available_tasks, Toast.LENGTH_LONG).show();
			appPreferences.setMbBoostReward(false);
		}
	}

	final void onGetMoreConfirmed(DialogInterface dialog, int which) {
		onBackPressed();
	}

	/**
	 * Updates life images when preference lives value changed
	 */
	private void updateLifeImages() {
		for (int i = 0; i < lifeImages.length; i++) {
			lifeImages[i].setImageResource(i < appPreferences.getPigTime() ? R.drawable.like
					: R.drawable.like_0);
		}
	}

	/**
	 * Asks user if he wants to see ads.
	 */
	final void showWatchVideoDialog() {
		alertDialogs.postDialogWithNeutral(this,
				R.string.title_watch_video, getString(R.string.alert_watch_video),
				R.string.alert_no,
                R.string.title_watch_video,
				this::onWatchVideoConfirmed);
	}

	/**
	 * Updates timer state when lives changed
	 */
	final void updateTimerState() {
		if (appPreferences.getPigTime() <= 0) {
			// Timer running prefers values from appPreferences so we don't
			// restart it after application destroying
			if (appPreferences.getPigStartTime() == 0) {
				appPreferences.setPigStartTime(SystemClock.elapsedRealtime());
				NotificationPigReceiver.schedule(this, TIMEOUT);
			}
			handler.post(countdownTicker);
			mStartTapingButton.setVisibility(View.GONE);
			mLeftTimeTable.setVisibility(View.VISIBLE);
		} else {
			mStartTapingButton.setVisibility(View.VISIBLE);
			mLeftTimeTable.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns to the main screen with the 'get coins' tab opened.
	 */
	@Override
	public void onBackPressed() {
		Log.d(logTag, "onBackPressed: BAAAAACK");
		startActivity(new Intent(getString(R.string.activity_main))
				.putExtra("open_earn", true).addFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP));
		super.onBackPressed();
		finish();
	}

	/**
	 * Sets callbacks to buttons and etc.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_box);
		ButterKnife.bind(this);
		setToolbarTitle(R.string.title_money_box, true);

		videoAds = new VideoAds(this, appPreferences);
		interstitialAds = new InterstitialAds(this);
		// A stored start time ahead of the clock was saved before a reboot: the wait is over
		if (appPreferences.getPigStartTime() > SystemClock.elapsedRealtime()) {
			appPreferences.setPigTime(3);
			appPreferences.setPigStartTime(0L);
		}

		pressAnimation = animationHelper.loadAnimation(R.anim.press_with_bounce);
		dropAnimation = animationHelper.loadAnimation(R.anim.drop);
        dropAnimation.setAnimationListener(new AnimationHelper.SimpleAnimationListener() {
            final void onRewardDialogConfirmed(DialogInterface dialog, int which) {

                coinsManager.addCoins(MoneyBoxActivity.this, tapCount);

                // Clean counter
                tapCount = 0;
                mPressedTimesText.setText("x0");
                interstitialAds.show();

                // If lives count left is zero, we ask user if he wants to see ads
                // for getting more lives
                if (appPreferences.getPigTime() == 0) {
                    if (appPreferences.isPigBoostAttempt()) {
                        showWatchVideoDialog();
                        appPreferences.setPigBoostAttempt(false);
                    }
                }
                updateTimerState();
                dialog.dismiss();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                alertDialogs.postMoneyBox(MoneyBoxActivity.this,
                        tapCount,
                        R.string.title_money_box_results,
                        this::onRewardDialogConfirmed);
            }
        });

		lifeImages = new ImageView[] { mLife1Image, mLife2Image, mLife3Image };
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateLifeImages();
		updateTimerState();
	}

	/**
	 * Stops timer when activity not visible anymore
	 */
	@Override
	protected void onStop() {
		super.onStop();
		handler.removeCallbacks(countdownTicker);
	}

	/**
	 * Starts taping process. It happens in two stages.
	 *
	 * First user starts the process by pressing start taping button. Then he
	 * have 5 seconds to tap as many times as he could. On first stage we don't
	 * collect clicks
	 */
	@OnClick(R.id.button_start_taping)
	public void tap(final Button button) {
		if (tapState == TapState.START) {
			// Check lives count on first stage of tapping process
			if (appPreferences.getPigTime() > 0) {
				appPreferences.setPigTime(appPreferences.getPigTime() - 1);
				updateLifeImages();
				// Don't let user starts taping process anymore
				button.setClickable(false);
				new CountDownTimer(3500, 1000) {
					public void onTick(long millisUntilFinished) {
						button.setText(".."
								+ String.valueOf(millisUntilFinished / 1000));
					}

					public void onFinish() {
						tapState = TapState.TAP;
						button.setText(R.string.action_tap);
						button.setClickable(true);
						mCrystalImage.startAnimation(dropAnimation);
						new CountDownTimer(5000, 10) {

							public void onTick(long millisUntilFinished) {
								int seconds = (int) (millisUntilFinished / 1000);
								int millis = (int) (millisUntilFinished - seconds * 1000);
								mLeftTimeText.setText(seconds
										+ ":"
										+ (millis < 10 ? "00" + millis
												: millis < 100 ? "0" + millis
														: millis));
							}

							public void onFinish() {
								button.setClickable(false);
								mLeftTimeText.setText("0:000");
								tapState = TapState.START;
								button.setText(R.string.action_start);
								new Handler().postDelayed(
										() -> button.setClickable(true),
										3000);
							}
						}.start();
					}

				}.start();
			} else {
				// If user has no lives left we present possibility to get
				// more coins
				alertDialogs.postMessageDialog(this,
						getString(R.string.alert_sorry_title),
						getString(R.string.alert_reduce_attempts),
                        R.string.button_get_more,
						this::onGetMoreConfirmed);
			}
		} else {
			mPressedTimesText.setText("x" + ++tapCount);
			button.startAnimation(pressAnimation);
		}
	}

}
