/*
 * Shows one gift card, lets the user generate a masked code for it, and then trades coins for the
 * card once an email address is entered. onCreate reads the card value and price from the
 * launching intent, snapshots the coin balance and restores any code already stored for that
 * value, and onResume applies the chosen cover image. Every click goes through redeem: generating
 * checks the balance and stores a new code, and redeeming validates the email and needs a stored
 * code. confirmRedeem records the reward, spends the price and leaves the screen.
 */
package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.model.RewardRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

public class RedeemFriendsGiftActivity extends BaseActivity {

    @BindView(R.id.edit_text_user_mail)
    EditText mUserEmailEditText;
    @BindView(R.id.text_coupon_code)
    TextView mCodeText;
    @BindView(R.id.text_card_value)
    TextView mCardValueText;
    @BindView(R.id.text_card_price)
    TextView mCardPriceText;
    @BindView(R.id.image_cover)
    ImageView mCardCoverImage;

    /**
     * Null until a code is restored in onCreate or generated; while it is set, generating again is
     * refused.
     */
    private String couponCode;
    private String cardValue;
    /**
     * Read once in loadCoins and not updated anywhere else in this class.
     */
    private int coinBalance;
    private int cardPrice;
    /**
     * Indexed by the stored background selection, so valid indices are 0 to 5.
     */
    private int[] coverImages = {
            R.drawable.image_1,
            R.drawable.image_2,
            R.drawable.image_3,
            R.drawable.image_4,
            R.drawable.image_5,
            R.drawable.image_6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_friends_gift);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.action_redeem, false);
        loadCoins();
        cardValue = getIntent().getStringExtra("value");
        mCardValueText.setText(cardValue);
        // A missing price extra gives 0, and then any non-negative balance passes the coin check
        // in redeem.
        cardPrice = getIntent().getIntExtra("price", 0);
        mCardPriceText.setText(String.valueOf(cardPrice));
        if (appPreferences.getFriendCoupon(cardValue) != null) {
            // The value returned by getFriendCoupon is used as the key for the stored code, both
            // here and when redeem saves a new code.
            couponCode = appPreferences.getPrefValue(appPreferences.getFriendCoupon(cardValue));
            // Only the outer parts of the code are shown
            mCodeText.setText(couponCode.replace(couponCode.substring(5, 11), "******"));
        }
        mUserEmailEditText.setOnKeyListener(createKeyListener(mUserEmailEditText));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // -1 means no cover was chosen, and the image keeps its layout visibility. Doing this in
        // onResume picks up a choice made in the screen that the change-design button opens.
        int coverIndex = appPreferences.getSelectedBackground();
        if (coverIndex != -1) {
            mCardCoverImage.setImageResource(coverImages[coverIndex]);
            mCardCoverImage.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.button_generate, R.id.button_redeem, R.id.button_change_design, R.id.text_message})
    protected void redeem(View view) {
        switch (view.getId()) {
            case R.id.button_generate:
                // Coins are only checked here, not spent; spending waits for confirmRedeem.
                if (couponCode != null) {
                    alertDialogs.showResourceMessage(this, R.string.alert_error_title, R.string.alert_code_generated);
                } else if (coinBalance < cardPrice) {
                    alertDialogs.showResourceMessage(this, R.string.alert_sorry_title, R.string.alert_not_enough_coins_buy_card);
                } else {
                    appPreferences.putFriendCoupon(cardValue);
                    // 16 characters from a random UUID, with dashes at positions 4 and 11
                    char[] chars = UUID.randomUUID().toString().toUpperCase().replaceAll("-", "").substring(0, 16).toCharArray();
                    // Positions 4 and 11 are overwritten, not inserted, so the code stays 16
                    // characters long: groups of 4, 6 and 4.
                    chars[4] = '-';
                    chars[11] = '-';
                    String code = String.copyValueOf(chars);
                    // Two random positions from 0 to 15 choose characters, and every occurrence of
                    // each is lowercased. If position 2 holds B, all B in the code become b.
                    // Picking a dash or a digit changes nothing.
                    int firstRandomNumber = new Random().nextInt(16);
                    int secondRandomNumber = new Random().nextInt(16);
                    String firstLetter = code.substring(firstRandomNumber, firstRandomNumber + 1);
                    String secondLetter = code.substring(secondRandomNumber, secondRandomNumber + 1);
                    String replacedFirst = code.replace(firstLetter, firstLetter.toLowerCase());
                    couponCode = replacedFirst.replace(secondLetter, secondLetter.toLowerCase());
                    // The mask replaces each occurrence of characters 5 to 10, so ABCD-FGHIJK-MNOP
                    // becomes ABCD-******-MNOP.
                    mCodeText.setText(couponCode.replace(couponCode.substring(5, 11), "******"));
                    appPreferences.putRawPref(appPreferences.getFriendCoupon(cardValue), couponCode);
                }
                break;

            case R.id.button_redeem:
                String userEmail = mUserEmailEditText.getText().toString();
                // The checks run in order: empty email, then pattern mismatch, then no generated
                // code. Only when all pass is the code entry removed and the success dialog
                // posted.
                if (userEmail.isEmpty()) {
                    alertDialogs.showResourceMessage(this, R.string.alert_empty_email_title, R.string.alert_empty_email_content);
                } else if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
                    alertDialogs.showResourceMessage(this, R.string.alert_error_title, R.string.alert_wrong_email_content);
                } else if (appPreferences.getFriendCoupon(cardValue) == null) {
                    alertDialogs.showResourceMessage(this, R.string.alert_error_title, R.string.alert_generate_at_first);
                } else {
                    appPreferences.removeFriendCoupon(cardValue);
                    alertDialogs.postTitledDialog(this, R.string.msg_success_spend_coins_title, R.string.msg_success_buy_coupon,
                            RedeemFriendsGiftClickListener.create(this));
                }
                break;
            case R.id.text_message:
                alertDialogs.postGiftMessageDialog(this, (TextView) view);
                break;
            case R.id.button_change_design:
                startActivity(new Intent(getString(R.string.activity_backgrounds)));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finishAfterTransition exists only from API 21, so older devices simply finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    /**
     * Saves a reward record with the month and year in MMM/yyyy form, the current time, and the
     * card value plus the gift card title. It then spends cardPrice coins and leaves through
     * onBackPressed.
     */
    void confirmRedeem(DialogInterface dialogInterface, int i) {
        recordSaver.save(this,
                new RewardRecord(0,
                        new SimpleDateFormat("MMM/yyyy").format(new Date()),
                        System.currentTimeMillis(),
                        cardValue + " " + getString(R.string.title_gift_card),
                        cardPrice));
        coinsManager.spendCoins(this, cardPrice);
        onBackPressed();
    }

    /**
     * Takes the stored balance before asking the coins manager to refresh.
     */
    private void loadCoins() {
        coinBalance = coinsManager.getCoins();
        coinsManager.refreshCoins(this);
    }
}
