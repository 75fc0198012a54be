/*
 * Relays a dialog click to a MoneyBoxActivity.DialogCallback rather than to the activity itself,
 * so the caller picks the handler at creation. The dialog and button index pass through unchanged.
 */
package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;

final class MoneyBoxInnerClickListener implements DialogInterface.OnClickListener {
    private final MoneyBoxActivity.DialogCallback callback;

    private MoneyBoxInnerClickListener(MoneyBoxActivity.DialogCallback callback) {
        this.callback = callback;
    }

    public static DialogInterface.OnClickListener create(MoneyBoxActivity.DialogCallback callback) {
        return new MoneyBoxInnerClickListener(callback);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.onDialogClick(dialog, which);
    }
}
