/* Stand-in for the Appnext ad SDK, which cannot be had here: an interstitial that "shows"
   by reporting adOpened then onAdClosed. */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.Ad;

public class Interstitial extends Ad {

    public Interstitial(Context context, String placementId, InterstitialConfig config) {
    }
}
