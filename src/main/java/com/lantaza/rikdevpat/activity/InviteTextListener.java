/*
 * Bridges DialogHelper's code-entry callback to InviteFriendsActivity: each submit passes the
 * entered code and its EditText straight to validateCode, so all checking of the code happens in
 * the activity.
 */
package com.lantaza.rikdevpat.activity;

import android.widget.EditText;

import com.lantaza.rikdevpat.core.dialog.DialogHelper;

final class InviteTextListener implements DialogHelper.CodeCallback {
    private final InviteFriendsActivity activity;

    private InviteTextListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    public static DialogHelper.CodeCallback create(InviteFriendsActivity activity) {
        return new InviteTextListener(activity);
    }

    @Override
    public void submit(String code, EditText editText) {
        this.activity.validateCode(code, editText);
    }
}
