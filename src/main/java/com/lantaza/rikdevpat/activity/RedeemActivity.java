package com.lantaza.rikdevpat.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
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

/**
 * Responsible for cash coins exchanging
 */
public class RedeemActivity extends BaseActivity {
	/* Shows current balance on account */
	private int coinBalance;
	/* Generated coupon code */
	private String couponCode;
	/* Purchasing card value */
	private String cardValue;
	/* Purchasing card price */
	private int cardPrice;
	@BindView(R.id.text_card_value) TextView mCardValueText;
	@BindView(R.id.text_coupon_code) TextView mCodeText;
	@BindView(R.id.text_card_price) TextView mCardPriceText;
	@BindView(R.id.edit_text_user_mail) EditText mUserEmailEditText;

	/**
	 * Spends coins for the gift card
	 *
	 * @param dialog Dialog where this event occurred
	 * @param which Which button was pressed. In this case it's always one button
	 */
	void onSpendConfirmed(DialogInterface dialog, int which) {
		recordSaver.save(this, new RewardRecord(0, new SimpleDateFormat("MMM/yyyy")
                .format(new Date()), System.currentTimeMillis(),
				cardValue + " " + getString(R.string.title_gift_card), cardPrice));
		coinsManager.spendCoins(this, cardPrice);
		onBackPressed();
	}

	/**
	 * Update coin balance.
	 */
	private void loadCoinBalance() {
		coinBalance = coinsManager.getCoins();
		coinsManager.refreshCoins(this);
	}

	/**
	 * Finishes with the transition where it is supported
	 */
	@Override
	public void onBackPressed() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			finishAfterTransition();
		} else {
			finish();
		}
	}

	/**
	 * Sets inner fields to elements of view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_redeem);
		ButterKnife.bind(this);
		setToolbarTitle(R.string.action_redeem, false);

		loadCoinBalance();
		mCardValueText.setText(cardValue = getIntent().getStringExtra("value"));
		mCardPriceText.setText(String.valueOf(cardPrice = getIntent().getIntExtra("price", 0)));

		if (appPreferences.getCoupon(cardValue) != null) {
			couponCode = appPreferences
					.getRawPref(appPreferences.getCoupon(cardValue));
			mCodeText.setText(couponCode.replace(couponCode.substring(5, 11),
					"******"));
		}

		mUserEmailEditText.setOnKeyListener(createKeyListener(mUserEmailEditText));
	}

	/**
	 * Generates code for buying or just buy this card
	 */
	@OnClick({R.id.button_generate, R.id.button_redeem})
	protected void redeem(View view) {
		switch (view.getId()) {
		case R.id.button_generate:
			// Don't let user generate more than one coupon code
			if (couponCode != null) {
				alertDialogs.showResourceMessage(this, R.string.alert_error_title,
						R.string.alert_code_generated);
			} else if (coinBalance < cardPrice) {
				// Checks if user has enough coins to buy this card
				alertDialogs.showResourceMessage(this, R.string.alert_sorry_title,
						R.string.alert_not_enough_coins_buy_card);
			} else {
				appPreferences.putCoupon(cardValue);
				// Sixteen characters with dashes at positions 4 and 11
				char[] array = UUID.randomUUID().toString().toUpperCase()
						.replaceAll("-", "").substring(0, 16).toCharArray();
				array[4] = '-';
				array[11] = '-';
				String code = String.copyValueOf(array);
				int i = new Random().nextInt(16);
				int j = new Random().nextInt(16);
				String firstChar = code.substring(i, i + 1);
				String secondChar = code.substring(j, j + 1);
				code = code.replace(firstChar, firstChar.toLowerCase()).replace(secondChar,
						secondChar.toLowerCase());
				couponCode = code;
				mCodeText.setText(couponCode.replace(couponCode.substring(5, 11),
						"******"));
				appPreferences.setRawPref(appPreferences.getCoupon(cardValue),
						code);
			}
			break;
		case R.id.button_redeem:
			String email = mUserEmailEditText.getText().toString();
			// Don't allow buy a card without filling email field
			if (email.isEmpty()) {
				alertDialogs.showResourceMessage(this, R.string.alert_empty_email_title,
						R.string.alert_empty_email_content);
			} else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
				// Email must have a valid format
				alertDialogs.showResourceMessage(this, R.string.alert_error_title,
						R.string.alert_wrong_email_content);
			} else if (appPreferences.getCoupon(cardValue) == null) {
				// Code must be generated first
				alertDialogs.showResourceMessage(this, R.string.alert_error_title,
						R.string.alert_generate_at_first);
			} else {
				appPreferences.removeCoupon(cardValue);
				alertDialogs.postTitledDialog(this,
						R.string.msg_success_spend_coins_title,
						R.string.msg_success_buy_coupon,
						this::onSpendConfirmed);
			}
			break;
		}
	}
}
