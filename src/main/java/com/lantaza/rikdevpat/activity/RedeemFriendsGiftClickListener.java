/*
 * Sends a dialog button click to RedeemFriendsGiftActivity.confirmRedeem with the dialog and
 * button index unchanged. The activity reference is fixed at creation and kept for the listener's
 * lifetime.
 */
package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;

final class RedeemFriendsGiftClickListener implements DialogInterface.OnClickListener {
    private final RedeemFriendsGiftActivity activity;

    private RedeemFriendsGiftClickListener(RedeemFriendsGiftActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(RedeemFriendsGiftActivity activity) {
        return new RedeemFriendsGiftClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.confirmRedeem(dialog, which);
    }
}
