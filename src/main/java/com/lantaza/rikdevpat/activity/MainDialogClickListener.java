/*
 * Routes a dialog button click to MainActivity.onGetMoreCoinsConfirmed with the same dialog and
 * button index. The listener keeps a strong reference to the activity for as long as the dialog
 * holds the listener.
 */
package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;

final class MainDialogClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    private MainDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(MainActivity activity) {
        return new MainDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onGetMoreCoinsConfirmed(dialog, which);
    }
}
