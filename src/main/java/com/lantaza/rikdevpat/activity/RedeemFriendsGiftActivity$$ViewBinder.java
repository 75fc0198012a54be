/*
 * Binds the redeem-gift screen's views into its activity and routes its clicks there, after the
 * base activity's binder has bound the shared views. The Binder constructor looks up each required
 * view in source. It stores five of them on the target's fields and gives the four clickable ones
 * a debouncing listener that calls target.redeem. unbind runs the base teardown first, then clears
 * the target's fields and detaches and drops the four clickable views.
 */
package com.lantaza.rikdevpat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lantaza.rikdevpat.R;

public class RedeemFriendsGiftActivity$$ViewBinder<T extends RedeemFriendsGiftActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RedeemFriendsGiftActivity$$ViewBinder.Binder<>(target, finder, source);
  }

  /**
   * The four clickable views are kept so unbind can remove their listeners. Each quoted
   * description names the field or method in the error ButterKnife raises when a required view is
   * missing.
   */
  protected static class Binder<T extends RedeemFriendsGiftActivity> extends BaseActivity$$ViewBinder.BaseActivityBinder<T> {
    private View generateButton;

    private View redeemButton;

    private View messageText;

    private View changeDesignButton;

    protected Binder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.mUserEmailEditText = finder.findRequiredViewAsType(source, R.id.edit_text_user_mail, "field 'mUserEmailEditText'", EditText.class);
      target.mCodeText = finder.findRequiredViewAsType(source, R.id.text_coupon_code, "field 'mCodeText'", TextView.class);
      target.mCardValueText = finder.findRequiredViewAsType(source, R.id.text_card_value, "field 'mCardValueText'", TextView.class);
      target.mCardPriceText = finder.findRequiredViewAsType(source, R.id.text_card_price, "field 'mCardPriceText'", TextView.class);
      target.mCardCoverImage = finder.findRequiredViewAsType(source, R.id.image_cover, "field 'mCardCoverImage'", ImageView.class);
      generateButton = finder.findRequiredView(source, R.id.button_generate, "method 'redeem'");
      // All four listeners share one handler, and redeem tells them apart by view id.
      // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
      // handled.
      generateButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.redeem(view);
        }
      });
      redeemButton = finder.findRequiredView(source, R.id.button_redeem, "method 'redeem'");
      redeemButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.redeem(view);
        }
      });
      messageText = finder.findRequiredView(source, R.id.text_message, "method 'redeem'");
      messageText.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.redeem(view);
        }
      });
      changeDesignButton = finder.findRequiredView(source, R.id.button_change_design, "method 'redeem'");
      changeDesignButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.redeem(view);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is read into a local before super.unbind(), so its fields can still be cleared
      // whatever the base class does with the shared reference.
      T target = this.target;

      super.unbind();

      target.mUserEmailEditText = null;
      target.mCodeText = null;
      target.mCardValueText = null;
      target.mCardPriceText = null;
      target.mCardCoverImage = null;

      generateButton.setOnClickListener(null);
      generateButton = null;
      redeemButton.setOnClickListener(null);
      redeemButton = null;
      messageText.setOnClickListener(null);
      messageText = null;
      changeDesignButton.setOnClickListener(null);
      changeDesignButton = null;
    }
  }
}
