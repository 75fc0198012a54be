/*
 * Wraps one interstitial ad. The constructor configures it for static creatives, starts loading at
 * once and registers a close callback that only logs, while show asks the SDK to display it.
 */
package com.lantaza.rikdevpat.core.ads;

import android.content.Context;
import android.util.Log;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.ads.interstitial.InterstitialConfig;
import com.appnext.core.callbacks.OnAdClosed;

public class InterstitialAds {

    private Interstitial interstitial;

    public InterstitialAds(Context context) {
        InterstitialConfig interstitialConfig = new InterstitialConfig();
        interstitialConfig.setCreativeType("static");
        interstitial = new Interstitial(context, "YOUR_APPNEXT_PLACEMENT_ID", interstitialConfig);
        interstitial.loadAd();

        interstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                logAdClosed();
            }
        });
    }

    static void logAdClosed() {
        Log.d("ADVERT", "InterstitialAd: CLOSE");
    }

    public void show() {
        interstitial.showAd();
    }
}
