/*
 * Adapts the platform dialog click interface to a second MoneyBoxActivity handler. Instances come
 * only from create, because the constructor is private.
 */
package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;

/**
 * Forwards a dialog click to MoneyBoxActivity.onWatchVideoConfirmed, passing the dialog and button
 * unchanged.
 */
final class MoneyBoxSecondClickListener implements DialogInterface.OnClickListener {
    /**
     * Held strongly, so the activity stays reachable while any dialog keeps this listener.
     */
    private final MoneyBoxActivity activity;

    private MoneyBoxSecondClickListener(MoneyBoxActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(MoneyBoxActivity activity) {
        return new MoneyBoxSecondClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onWatchVideoConfirmed(dialog, which);
    }
}
