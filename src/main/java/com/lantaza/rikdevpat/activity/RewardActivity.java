/*
 * Pays out spin results for subclass screens. onCreate injects the dialog and coin managers, gives
 * the dialog manager this activity and an answer callback, and refreshes coins one second later.
 * Each answer then runs grantSpinReward. onPause resets the dialog manager and onResume attaches
 * the activity again.
 */
package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.dialog.CoinManager;
import com.lantaza.rikdevpat.core.dialog.DialogManager;
import com.lantaza.rikdevpat.core.dialog.handler.DoubleSpinReward;
import com.lantaza.rikdevpat.core.dialog.reward.SpinReward;
import com.lantaza.rikdevpat.core.di.DaggerAppComponent;
import com.lantaza.rikdevpat.core.di.AppModule;

import javax.inject.Inject;

/**
 * Base for screens that pay spin rewards. rewardManager and rewardHelper stay null until onCreate
 * runs its own injection.
 */
public abstract class RewardActivity extends BaseActivity {

    @Inject DialogManager rewardManager;
    @Inject CoinManager rewardHelper;

    private void payCoins(int coins) {
        rewardHelper.addCoins(this, coins);
    }

    /**
     * Stores the offered amount so a later answer with the double flag set can pay it twice. It
     * then tries the reward handler and falls back to the validation handler when that one does
     * not show.
     */
    final void onDoubleChosen(int coins, DialogInterface d, int which) {
        appPreferences.setCoinsForDouble(coins);
        if (!rewardManager.getRewardHandler().tryShow(this)) {
            rewardManager.getValidationHandler().tryShow(this);
        }
    }

    /**
     * Only the first matching branch runs, and a score of zero or less does nothing. With the
     * double flag set, twice the stored amount is paid whatever the score, e.g. 100 stored pays
     * 200. A DoubleSpinReward under 250 pays nothing yet and waits for the dialog. A set boost
     * flag grants one spin of its game, clears that flag and pays no coins. Only otherwise is the
     * score paid.
     */
    private void grantSpinReward(int score, SpinReward spinReward) {
        if (score > 0) {
            if (appPreferences.isDouble()) {
                payCoins(2 * appPreferences.consumeCoinsForDouble());
            } else if (spinReward instanceof DoubleSpinReward && score < 250) {
                alertDialogs.postDialogWithTwoButtons(this,
                        R.string.alert_lets_double,
                        getString(R.string.alert_double_content, score),
                        R.string.alert_cancel,
                        R.string.alert_x2,
                        (d, which) -> onDoubleDeclined(score, d, which),
                        (d, which) -> onDoubleChosen(score, d, which));
            } else if (appPreferences.isMbBoostReward()) {
                appPreferences.setPigTime(1);
                appPreferences.setMbBoostReward(false);
                Toast.makeText(this, R.string.msg_earned_one_spin, Toast.LENGTH_LONG).show();
            } else if (appPreferences.isRouletteBoostReward()) {
                appPreferences.setRouletteWheelTime(1);
                appPreferences.setRouletteBoostReward(false);
                Toast.makeText(this, R.string.msg_earned_one_spin, Toast.LENGTH_LONG).show();
            } else if (appPreferences.isSlotsBoostReward()) {
                appPreferences.setSlotsTime(1);
                appPreferences.setSlotsBoostReward(false);
                Toast.makeText(this, R.string.msg_earned_one_spin, Toast.LENGTH_LONG).show();
            } else {
                payCoins(score);
            }
        }
    }

    /**
     * Cancel path of the doubling dialog: the original amount is paid once, not doubled.
     */
    final void onDoubleDeclined(int coins, DialogInterface d, int which) {
        payCoins(coins);
        d.dismiss();
    }

    final void onDelayedStart() {
        rewardHelper.refreshCoins(this);
    }

    @Override
    protected void onCreate(final Bundle saved) {
        super.onCreate(saved);
        // rewardManager and rewardHelper stay null until this injection runs, so neither may be
        // used before it.
        DaggerAppComponent.builder()
            .appModule(new AppModule(this))
            .build()
            .inject(this);
        rewardManager.attachActivity(this);
        // grantSpinReward is private and is reached only through this callback, so every spin
        // answer is routed through here.
        rewardManager.attachAnswerCallback((coins, spinReward) -> grantSpinReward(coins, spinReward));

        // wait before checking for coins
        new Handler().postDelayed(() -> onDelayedStart(), 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        rewardManager.reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches again because onPause reset the manager; the attach in onCreate covers only the
        // first start.
        rewardManager.attachActivity(this);
    }
}
