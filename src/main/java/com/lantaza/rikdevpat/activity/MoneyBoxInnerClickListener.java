package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;

/**
 * Forwards a dialog click to a MoneyBoxActivity.DialogCallback rather than to the activity itself.
 */
final class MoneyBoxInnerClickListener implements DialogInterface.OnClickListener {
    private final MoneyBoxActivity.DialogCallback activity;

    private MoneyBoxInnerClickListener(MoneyBoxActivity.DialogCallback activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(MoneyBoxActivity.DialogCallback activity) {
        return new MoneyBoxInnerClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        this.activity.onDialogClick(d, which);
    }
}
