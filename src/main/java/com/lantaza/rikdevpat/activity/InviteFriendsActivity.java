/*
 * Referral screen. One button shows the user's own code in a dialog; the other opens a validation
 * dialog whose listener passes typed codes to validateCode. validateCode rejects empty, own and
 * repeat codes with an error on the field, and otherwise stores the code and pays INVITE_BONUS.
 */
package com.lantaza.rikdevpat.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lantaza.rikdevpat.R;

/**
 * Shows the user's referral code and takes one friend's code, which pays a bonus once.
 */
public class InviteFriendsActivity extends BaseActivity {
    /* Coins paid for the first valid friend's code */
    private static final int INVITE_BONUS = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_invite_friends, false);
        findViewById(R.id.button_my_code).setOnClickListener(
                v -> alertDialogs.postReferralDialog(this, appPreferences.getReferralCode()));
        findViewById(R.id.button_enter_code).setOnClickListener(
                v -> alertDialogs.postValidationDialog(this, InviteTextListener.create(this)));
    }

    /**
     * Checks run in this order, so an empty code reports the empty error even after a code was
     * used.
     */
    void validateCode(String code, EditText editText) {
        if (code.isEmpty()) {
            editText.setError(getString(R.string.error_empty_code));
        } else if (code.equalsIgnoreCase(appPreferences.getReferralCode())) {
            editText.setError(getString(R.string.error_own_code));
        } else if (appPreferences.getInviteCode() != null) {
            editText.setError(getString(R.string.error_code_used));
        } else {
            // Storing the code first makes getInviteCode non-null, so any later call lands in the
            // used-code branch and pays nothing more.
            appPreferences.setInviteCode(code);
            coinsManager.addCoins(this, INVITE_BONUS);
        }
    }
}
