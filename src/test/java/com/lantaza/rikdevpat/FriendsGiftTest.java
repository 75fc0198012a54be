/*
 * Tests of the friend gift screen, opened through RedeemTest helpers. They check that redeeming
 * uses up the friend coupon, and that the message dialog keeps the hint for an empty message and
 * shows back a typed one. They also check that changing the design opens the designs screen, and
 * that the stored choice becomes the cover when the gift screen opens again.
 */
package com.lantaza.rikdevpat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantaza.rikdevpat.activity.BackgroundsActivity;
import com.lantaza.rikdevpat.activity.RedeemFriendsGiftActivity;

import org.junit.Test;

public class FriendsGiftTest extends AppTest {

    @Test
    public void friendsGiftRedeemsThroughTheFriendCoupon() {
        // The 6000-coin balance is enough for the redemption that redeemAndConfirm runs;
        // afterwards no $10 friend coupon remains.
        prefs().setCoinsAmount(6000);
        RedeemTest.redeemAndConfirm(RedeemTest.open(R.string.activity_redeem_friends_gift));
        assertNull(prefs().getFriendCoupon("$10"));
    }

    @Test
    public void messageDialogKeepsTheHintForAnEmptyMessageAndShowsATypedOne() {
        RedeemFriendsGiftActivity gift = RedeemTest.open(R.string.activity_redeem_friends_gift);
        TextView message = gift.findViewById(R.id.text_message);
        String hint = gift.getString(R.string.hint_enter_message);
        RedeemTest.click(gift, R.id.text_message);
        Dialog dialog = latestDialog();
        // The first open starts with an empty field, not the hint text.
        assertEquals("", ((EditText) dialog.findViewById(R.id.edit_text_gift_message)).getText().toString());
        dialog.findViewById(R.id.button_ok).performClick();
        // Confirming an empty message leaves the hint showing.
        assertEquals(hint, message.getText().toString());
        RedeemTest.click(gift, R.id.text_message);
        dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_gift_message)).setText("Happy birthday");
        dialog.findViewById(R.id.button_ok).performClick();
        assertEquals("Happy birthday", message.getText().toString());
        RedeemTest.click(gift, R.id.text_message);
        // Reopening the dialog prefills the field with the saved message.
        assertEquals("Happy birthday", ((EditText) latestDialog().findViewById(R.id.edit_text_gift_message)).getText().toString());
    }

    @Test
    public void changeDesignOpensBackgroundsAndTheChosenDesignIsTheCover() {
        RedeemFriendsGiftActivity gift = RedeemTest.open(R.string.activity_redeem_friends_gift);
        assertEquals(View.GONE, gift.findViewById(R.id.image_cover).getVisibility());
        RedeemTest.click(gift, R.id.button_change_design);
        assertEquals(BackgroundsActivity.class.getName(), nextStarted(gift));
        // The selection is written to preferences before the gift screen is opened again.
        prefs().setSelectedBackground(2);
        ImageView cover = RedeemTest.<RedeemFriendsGiftActivity>open(R.string.activity_redeem_friends_gift).findViewById(R.id.image_cover);
        assertEquals(View.VISIBLE, cover.getVisibility());
        // The stored design 2 is drawn from image_3.
        assertEquals(R.drawable.image_3, shadowOf(cover.getDrawable()).getCreatedFromResId());
    }
}
