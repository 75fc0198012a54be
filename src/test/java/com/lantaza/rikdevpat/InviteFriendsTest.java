/*
 * Drives the invite-friends screen through its two dialogs and checks the preferences those
 * dialogs change. open clicks a button and returns the newest dialog. submit builds on open: it
 * types a code into a fresh validation dialog, presses OK and reports the field's error text. The
 * tests check three things: the user's own referral code is shown and copied to the clipboard,
 * empty and own codes are rejected, and only the first accepted friend's code pays 100 coins.
 */
package com.lantaza.rikdevpat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lantaza.rikdevpat.activity.InviteFriendsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InviteFriendsTest extends AppTest {

    /**
     * Clicks the button and idles with zero delay so the dialog opened by the click is showing,
     * then returns the latest dialog cast to the support AlertDialog type.
     */
    private static AlertDialog open(InviteFriendsActivity invite, int button) {
        invite.findViewById(button).performClick();
        idle(0);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Submits the code in a new validation dialog and returns the field's error, or null. */
    private static String submit(InviteFriendsActivity invite, String code) {
        AlertDialog dialog = open(invite, R.id.button_enter_code);
        EditText field = dialog.findViewById(R.id.edit_text_code);
        field.setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // Returns null when the dialog accepted the code, otherwise the error as a String so it
        // can be compared with a resource string.
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void myCodeShowsTheReferralCodeAndCopiesIt() {
        prefs().setReferralCode("A1B2C3D4E");
        InviteFriendsActivity invite = start(action(R.string.activity_invite_friends));
        AlertDialog dialog = open(invite, R.id.button_my_code);
        assertEquals("A1B2C3D4E", ((TextView) dialog.findViewById(R.id.text_my_code)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A1B2C3D4E", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void onlyTheFirstValidFriendsCodePaysTheBonus() {
        prefs().setReferralCode("A1B2C3D4E");
        InviteFriendsActivity invite = start(action(R.string.activity_invite_friends));
        assertEquals(invite.getString(R.string.error_empty_code), submit(invite, ""));
        // The lower-case form of the stored code must still be refused as the user's own, so the
        // check ignores case.
        assertEquals(invite.getString(R.string.error_own_code), submit(invite, "a1b2c3d4e"));
        assertEquals(0, prefs().getCoinsAmount());
        assertNull(submit(invite, "FRIEND123"));
        assertEquals(100, prefs().getCoinsAmount());
        // A second, different code must fail with the used-code error, leaving the balance at 100
        // and the first code stored.
        assertEquals(invite.getString(R.string.error_code_used), submit(invite, "OTHER4567"));
        assertEquals(100, prefs().getCoinsAmount());
        assertEquals("FRIEND123", prefs().getInviteCode());
    }
}
