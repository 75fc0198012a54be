/*
 * Adapts the platform dialog click interface to one MoneyBoxActivity handler. Instances come only
 * from create, since the constructor is private.
 */
package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;

/**
 * Forwards a dialog click to MoneyBoxActivity.onGetMoreConfirmed, passing the dialog and button
 * unchanged.
 */
final class MoneyBoxFirstClickListener implements DialogInterface.OnClickListener {
    /**
     * Held strongly, so the activity stays reachable while any dialog keeps this listener.
     */
    private final MoneyBoxActivity activity;

    private MoneyBoxFirstClickListener(MoneyBoxActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(MoneyBoxActivity activity) {
        return new MoneyBoxFirstClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onGetMoreConfirmed(dialog, which);
    }
}
