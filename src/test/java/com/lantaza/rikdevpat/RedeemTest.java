/*
 * Tests the gift-card redeem screen: generating a masked coupon code, the coin check, email
 * validation, and the purchase that spends coins and saves a record. open starts a screen from a
 * string action with the $10 card priced at 5000 coins. The helpers are static and accept any
 * Activity, so they can drive other screens of the same layout. redeemAndConfirm runs the whole
 * successful path and checks the balance, the spent total and the stored record.
 */
package com.lantaza.rikdevpat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.lantaza.rikdevpat.activity.RedeemActivity;
import com.lantaza.rikdevpat.core.model.RewardRecord;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RedeemTest extends AppTest {

    /**
     * The return type is inferred at the call site, so the caller chooses the activity class, and
     * a wrong choice fails with a ClassCastException.
     */
    static <T extends Activity> T open(int action) {
        return start(action(action).putExtra("value", "$10").putExtra("price", 5000));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    static String code(Activity activity) {
        return ((TextView) activity.findViewById(R.id.text_coupon_code)).getText().toString();
    }

    static void assertAlert(Activity activity, int title, int message) {
        // Idles first so a dialog opened by the last click is the latest one.
        idle(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(message), shadowOf(dialog).getMessage().toString());
    }

    /** Generates a code, enters an email, redeems and confirms; checks the spending and the record. */
    static void redeemAndConfirm(Activity activity) {
        click(activity, R.id.button_generate);
        ((EditText) activity.findViewById(R.id.edit_text_user_mail)).setText("john@example.com");
        click(activity, R.id.button_redeem);
        assertAlert(activity, R.string.msg_success_spend_coins_title, R.string.msg_success_buy_coupon);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // From the 6000 the caller sets, the 5000 price leaves 1000; the helper relies on that
        // starting balance.
        assertEquals(1000, prefs().getCoinsAmount());
        assertEquals(5000, prefs().getSpentCoins());
        // Exactly one record must be in the default Realm, a coupon naming the card and its price.
        RealmResults<RewardRecord> records = Realm.getDefaultInstance().where(RewardRecord.class).findAll();
        assertEquals(1, records.size());
        assertEquals("$10 Gift card", records.get(0).getExtra());
        assertEquals(5000, records.get(0).getQuantity());
        assertEquals(RewardRecord.RewardType.COUPON, records.get(0).getType());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void generateShowsAMaskedCodeKeepsItAndRefusesASecond() {
        prefs().setCoinsAmount(5000);
        RedeemActivity redeem = open(R.string.activity_redeem);
        click(redeem, R.id.button_generate);
        String masked = code(redeem);
        // The masked form is four hex digits, six asterisks, then four hex digits.
        assertTrue(masked, masked.matches("[0-9A-Fa-f]{4}-\\*{6}-[0-9A-Fa-f]{4}"));
        RedeemActivity again = open(R.string.activity_redeem);
        // A second screen for the same value shows the same stored masked code.
        assertEquals(masked, code(again));
        click(again, R.id.button_generate);
        assertAlert(again, R.string.alert_error_title, R.string.alert_code_generated);
        assertEquals(masked, code(again));
        // Generating spends nothing; coins are taken only on redeem.
        assertEquals(5000, prefs().getCoinsAmount());
    }

    @Test
    public void generateWithoutEnoughCoinsSaysSorry() {
        // 4999 is one coin short of the 5000 price, so no code is shown or stored for $10.
        prefs().setCoinsAmount(4999);
        RedeemActivity redeem = open(R.string.activity_redeem);
        click(redeem, R.id.button_generate);
        assertAlert(redeem, R.string.alert_sorry_title, R.string.alert_not_enough_coins_buy_card);
        assertEquals("", code(redeem));
        assertNull(prefs().getCoupon("$10"));
    }

    @Test
    public void redeemRefusesAnEmptyOrMalformedEmailAndAMissingCode() {
        prefs().setCoinsAmount(5000);
        RedeemActivity redeem = open(R.string.activity_redeem);
        // The checks come in order: empty email, malformed email, then a missing generated code.
        // The first address is refused and the second passes on to the code check.
        click(redeem, R.id.button_redeem);
        assertAlert(redeem, R.string.alert_empty_email_title, R.string.alert_empty_email_content);
        EditText email = redeem.findViewById(R.id.edit_text_user_mail);
        email.setText("john@example");
        click(redeem, R.id.button_redeem);
        assertAlert(redeem, R.string.alert_error_title, R.string.alert_wrong_email_content);
        email.setText("john@example.com");
        click(redeem, R.id.button_redeem);
        assertAlert(redeem, R.string.alert_error_title, R.string.alert_generate_at_first);
        assertEquals(5000, prefs().getCoinsAmount());
        assertFalse(redeem.isFinishing());
    }

    @Test
    public void redeemSpendsThePriceSavesTheRecordAndGoesBack() {
        prefs().setCoinsAmount(6000);
        redeemAndConfirm(open(R.string.activity_redeem));
        // The coupon stored for $10 is gone once it has been redeemed.
        assertNull(prefs().getCoupon("$10"));
    }
}
