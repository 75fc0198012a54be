/*
 * Forwards a dialog button click to RouletteWheelActivity.onTasksDialogClick with the dialog and
 * button index unchanged. It is built only via create, and it keeps the activity reachable while
 * the dialog holds it.
 */
package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;

final class WheelDialogClickListener implements DialogInterface.OnClickListener {
    private final RouletteWheelActivity activity;

    private WheelDialogClickListener(RouletteWheelActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(RouletteWheelActivity activity) {
        return new WheelDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onTasksDialogClick(dialog, which);
    }
}
