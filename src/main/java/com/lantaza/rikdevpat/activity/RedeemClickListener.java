/*
 * Sends a dialog button click to RedeemActivity.onSpendConfirmed, passing the dialog and the
 * clicked button index through. Instances are built only via create, as the constructor is
 * private.
 */
package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;

final class RedeemClickListener implements DialogInterface.OnClickListener {
    private final RedeemActivity activity;

    private RedeemClickListener(RedeemActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(RedeemActivity activity) {
        return new RedeemClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onSpendConfirmed(dialog, which);
    }
}
