package com.lantaza.rikdevpat.core.dialog.reward;

import android.app.Activity;

import com.appnext.ads.fullscreen.FullScreenVideo;
import com.lantaza.rikdevpat.core.dialog.handler.callback.AnswerCallback;

/**
 * An offer provider: shows its offer as a video of its own placement and, when the offer is
 * completed, answers the attached callback with the coins it pays.
 */
public abstract class SpinReward {

    private final String placementId;
    private final int coins;
    private Activity activity;
    private AnswerCallback callback;
    private FullScreenVideo offer;

    protected SpinReward(String placementId, int coins) {
        this.placementId = placementId;
        this.coins = coins;
    }

    /**
     * Loads an offer for the activity.
     */
    public void attach(Activity activity) {
        this.activity = activity;
        load(activity);
    }

    public void attach(AnswerCallback callback) {
        this.callback = callback;
    }

    /**
     * Drops the activity and its offer; the next tryShow loads a new one.
     */
    public void detach(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            offer = null;
        }
    }

    /**
     * Forgets the current offer, shown or not; the next tryShow loads a new one.
     */
    public void reset() {
        offer = null;
    }

    /**
     * Shows the loaded offer and returns true, or returns false when none is loaded. An offer is
     * loaded here only when the handler holds none; a shown one stays spent until reset or detach.
     */
    public boolean tryShow(Activity activity) {
        if (offer == null) load(activity);
        if (!offer.isAdLoaded()) return false;
        offer.showAd();
        return true;
    }

    private void load(Activity activity) {
        offer = new FullScreenVideo(activity, placementId);
        offer.setOnVideoEndedCallback(() -> {
            if (callback != null) callback.onAnswer(coins, this);
        });
        offer.loadAd();
    }
}
