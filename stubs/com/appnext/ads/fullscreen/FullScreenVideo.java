/* Stand-in for the Appnext ad SDK, which cannot be had here: a video ad that "plays" by
   reporting adOpened, videoEnded, then onAdClosed. */
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

public class FullScreenVideo extends Ad {

    private OnVideoEnded onVideoEnded;

    public FullScreenVideo(Context context, String placementId) {
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    @Override
    protected void onShown() {
        if (onVideoEnded != null) {
            onVideoEnded.videoEnded();
        }
    }
}
