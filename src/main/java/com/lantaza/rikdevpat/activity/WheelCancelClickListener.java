/*
 * Forwards a dialog button click to RouletteWheelActivity.onExitDialogClick with the dialog and
 * button index unchanged. It is built only via create, and it keeps the activity reachable while
 * the dialog holds it.
 */
package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;

final class WheelCancelClickListener implements DialogInterface.OnClickListener {
    private final RouletteWheelActivity activity;

    private WheelCancelClickListener(RouletteWheelActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(RouletteWheelActivity activity) {
        return new WheelCancelClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onExitDialogClick(dialog, which);
    }
}
