/*
 * Holds the app-wide coin balance in AppPreferences and mirrors each change on the activity's coin
 * counter view. A single instance is created on the first getInstance call; it injects its
 * preferences and animation helper by building its own DaggerAppComponent from the given Context.
 * Each balance change is written first and the view update is then posted with runOnUiThread, so
 * the counter shows the newly stored value.
 */
package com.lantaza.rikdevpat.core.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.di.AppModule;
import com.lantaza.rikdevpat.core.di.DaggerAppComponent;

import javax.inject.Inject;

public class CoinManager {

    private static CoinManager instance;

    @Inject AppPreferences prefs;
    @Inject AnimationHelper animations;

    private Context context;

    /**
     * prefs and animations stay null until inject returns, so the instance must not be used before
     * this completes.
     */
    private CoinManager(Context context) {
        DaggerAppComponent.builder()
                .appModule(new AppModule(context))
                .build()
                .inject(this);

        this.context = context;
    }

    /**
     * Later calls ignore their Context argument and return the instance built with the first one.
     */
    public static synchronized CoinManager getInstance(Context context) {
        if (instance == null) instance = new CoinManager(context);
        return instance;
    }

    public int getCoins() {
        return prefs.getCoinsAmount();
    }

    public void refreshCoins(Activity activity) {
        activity.runOnUiThread(() -> updateCoinsText(activity));
    }

    public void spendCoins(Activity activity, int amount) {
        // Nothing checks the amount against the balance: spending 8 from a balance of 5 stores -3,
        // and the spent total still grows by 8.
        prefs.setCoinsAmount(getCoins() - amount);
        prefs.setSpentCoins(prefs.getSpentCoins() + amount);
        activity.runOnUiThread(() -> animateCoinsOut(activity));
    }

    public void addCoins(Activity activity, int amount) {
        prefs.setCoinsAmount(getCoins() + amount);
        prefs.setEarnedCoins(prefs.getEarnedCoins() + amount);
        activity.runOnUiThread(() -> showCoinsAdded(activity, amount));
    }

    final void updateCoinsText(Activity activity) {
        TextView coinsText = activity.findViewById(R.id.text_coins_count);
        coinsText.setText(String.valueOf(getCoins()));
    }

    final void animateCoinsOut(Activity activity) {
        TextView coinsText = activity.findViewById(R.id.text_coins_count);
        animations.animateText(coinsText, String.valueOf(getCoins()), AnimationHelper.AnimationDirection.BOTTOM_TO_TOP);
    }

    final void showCoinsAdded(Activity activity, int amount) {
        TextView coinsText = activity.findViewById(R.id.text_coins_count);
        animations.animateText(coinsText, String.valueOf(getCoins()), AnimationHelper.AnimationDirection.TOP_TO_BOTTOM);
        Toast.makeText(context, activity.getString(R.string.msg_add_coins, amount), Toast.LENGTH_LONG).show();
    }
}
