/* Stand-in for the Appnext ad SDK, which cannot be had here: ad callback interface. */
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded();
}
