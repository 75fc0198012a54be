/*
 * Carries a prize amount fixed at creation and passes it, with the dialog and button index, to
 * SlotsActivity.claimReward on click, so a different amount needs a new listener.
 */
package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;

final class SlotsAmountClickListener implements DialogInterface.OnClickListener {
    private final SlotsActivity activity;
    private final int amount;

    private SlotsAmountClickListener(SlotsActivity activity, int amount) {
        this.activity = activity;
        this.amount = amount;
    }

    public static DialogInterface.OnClickListener create(SlotsActivity activity, int amount) {
        return new SlotsAmountClickListener(activity, amount);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.claimReward(this.amount, dialog, which);
    }
}
