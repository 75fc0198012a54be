/* Stand-in for the Appnext ad SDK, which cannot be had here: interstitial settings (ignored). */
package com.appnext.ads.interstitial;

public class InterstitialConfig {

    public InterstitialConfig() {
    }

    public void setCreativeType(String creativeType) {
    }
}
