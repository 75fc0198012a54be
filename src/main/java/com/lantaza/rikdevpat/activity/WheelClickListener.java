/*
 * View click listener that hands the clicked view to RouletteWheelActivity.spinWheel. Unlike the
 * dialog listeners here, it receives no dialog or button index.
 */
package com.lantaza.rikdevpat.activity;

import android.view.View;

final class WheelClickListener implements View.OnClickListener {
    private final RouletteWheelActivity activity;

    private WheelClickListener(RouletteWheelActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RouletteWheelActivity activity) {
        return new WheelClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        this.activity.spinWheel(v);
    }
}
