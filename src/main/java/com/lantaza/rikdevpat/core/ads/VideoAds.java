/*
 * Wraps one full-screen video ad that starts loading in the constructor and grants a spin when a
 * video finishes. The end callback calls rewardSpin with the preferences and context captured by
 * the constructor, so the reward granted depends on boost flags set elsewhere before the ad is
 * shown. tryShowAd displays the ad only once it has loaded and reports whether it did. The load,
 * open and error callbacks only log.
 */
package com.lantaza.rikdevpat.core.ads;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.dialog.AppPreferences;
import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;

public class VideoAds {

    private final FullScreenVideo videoAd;

    /**
     * context and profile are final so the callbacks can capture them; they stay referenced for as
     * long as the ad object holds its callbacks.
     */
    public VideoAds(final Context context, final AppPreferences profile) {
        videoAd = new FullScreenVideo(context, "YOUR_APPNEXT_PLACEMENT_ID");
        videoAd.loadAd();

        videoAd.setOnVideoEndedCallback(new OnVideoEnded() {
            @Override
            public void videoEnded() {
                rewardSpin(profile, context);
            }
        });
        
        videoAd.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded() {
                logAdLoaded();
            }
        });
        videoAd.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                logAdError(error);
            }
        });
        videoAd.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                logAdOpened();
            }
        });

    }

    /**
     * At most one reward is granted per finished video. The MB boost flag is checked first, then the
     * roulette and slots flags, so if several are set only the first is granted. Each flag is cleared so the next video does not
     * grant the same reward again.
     */
    static void rewardSpin(AppPreferences profile, Context context) {
        Log.d("ADVERT", "FullScreenVideoAd: ");
        if (profile.isMbBoostReward()) {
            profile.setPigTime(1);
            profile.setMbBoostReward(false);
            Toast.makeText(context, R.string.msg_earned_one_spin, Toast.LENGTH_LONG).show();
        } else if (profile.isRouletteBoostReward()) {
            profile.setRouletteWheelTime(1);
            profile.setRouletteBoostReward(false);
            Toast.makeText(context, R.string.msg_earned_one_spin, Toast.LENGTH_LONG).show();
        } else if (profile.isSlotsBoostReward()) {
            profile.setSlotsTime(1);
            profile.setSlotsBoostReward(false);
            Toast.makeText(context, R.string.msg_earned_one_spin, Toast.LENGTH_LONG).show();
        }
    }

    static void logAdError(String error) {
        Log.d("ADVERT", "adError: " + error);
    }

    static void logAdOpened() {
        Log.d("ADVERT", "adOpened: ");
    }

    static void logAdLoaded() {
        Log.d("ADVERT", "adLoaded:");
    }

    /**
     * Returns false and shows nothing when loading has not finished, for instance right after
     * construction or after a load error; nothing here retries the load, so callers must handle
     * the false case.
     */
    public boolean tryShowAd() {
        boolean showed = false;
        if (videoAd.isAdLoaded()) {
            videoAd.showAd();
            showed = true;
        } else {
            Log.d("ADVERT", "onAnimationEnd: no ad");
        }

        return showed;
    }
}
