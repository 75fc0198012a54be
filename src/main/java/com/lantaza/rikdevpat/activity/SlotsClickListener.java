/*
 * Forwards a dialog button click to SlotsActivity.checkAvailableTasks with the dialog and button
 * index unchanged. The activity reference is kept for the listener's lifetime.
 */
package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;

final class SlotsClickListener implements DialogInterface.OnClickListener {
    private final SlotsActivity activity;

    private SlotsClickListener(SlotsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(SlotsActivity activity) {
        return new SlotsClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.checkAvailableTasks(dialog, which);
    }
}
