/*
 * Forwards a dialog button click to SlotsActivity.onExitConfirmed with the dialog and button index
 * unchanged. The constructor is private, so instances come only from create.
 */
package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;

final class SlotsCancelClickListener implements DialogInterface.OnClickListener {
    private final SlotsActivity activity;

    private SlotsCancelClickListener(SlotsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(SlotsActivity activity) {
        return new SlotsCancelClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onExitConfirmed(dialog, which);
    }
}
