package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;

/**
 * Forwards a dialog click to onPrizeDialogClick with an amount that is fixed when the listener is
 * created.
 */
final class WheelAmountClickListener implements DialogInterface.OnClickListener {
    private final RouletteWheelActivity activity;
    private final int amount;

    private WheelAmountClickListener(RouletteWheelActivity activity, int amount) {
        this.activity = activity;
        this.amount = amount;
    }

    public static DialogInterface.OnClickListener create(RouletteWheelActivity activity, int amount) {
        return new WheelAmountClickListener(activity, amount);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The stored amount goes first, ahead of the dialog and button.
        this.activity.onPrizeDialogClick(this.amount, dialog, which);
    }
}
