/*
 * Connects RedeemActivity's email, code, value and price views and its two action buttons for
 * ButterKnife. bind builds a RedeemViewBinder, whose constructor runs the base binder, assigns the
 * four views into the activity's fields and attaches one click listener per button. Both listeners
 * call the same redeem(View), which tells the buttons apart by view id. unbind nulls the fields
 * and detaches both listeners.
 */
package com.lantaza.rikdevpat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lantaza.rikdevpat.R;

public class RedeemActivity$$ViewBinder<T extends RedeemActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RedeemViewBinder<>(target, finder, source);
  }

  protected static class RedeemViewBinder<T extends RedeemActivity> extends BaseActivityBinder<T> {
    /**
     * Both button views are held only so unbind can remove their listeners.
     */
    private View generateButtonView;
    private View redeemButtonView;

    protected RedeemViewBinder(final T target, Finder finder, Object source) {
      super(target, finder, source);
      target.mUserEmailEditText = finder.findRequiredViewAsType(source, R.id.edit_text_user_mail, "field 'mUserEmailEditText'", EditText.class);
      target.mCodeText = finder.findRequiredViewAsType(source, R.id.text_coupon_code, "field 'mCodeText'", TextView.class);
      target.mCardValueText = finder.findRequiredViewAsType(source, R.id.text_card_value, "field 'mCardValueText'", TextView.class);
      target.mCardPriceText = finder.findRequiredViewAsType(source, R.id.text_card_price, "field 'mCardPriceText'", TextView.class);
      View view;
      // The generate button has no field of its own; only its click handler is wired.
      view = finder.findRequiredView(source, R.id.button_generate, "method 'redeem'");
      generateButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.redeem(p0);
        }
      });
      // Same handler as above; redeem switches on R.id.button_redeem versus R.id.button_generate,
      // so the ids must stay distinct.
      view = finder.findRequiredView(source, R.id.button_redeem, "method 'redeem'");
      redeemButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.redeem(p0);
        }
      });
    }

    @Override
    public void unbind() {
      RedeemActivity target = this.target;
      super.unbind();
      target.mUserEmailEditText = null;
      target.mCodeText = null;
      target.mCardValueText = null;
      target.mCardPriceText = null;

      // Both listeners are removed here, because each one keeps the activity referenced.
      generateButtonView.setOnClickListener(null);
      generateButtonView = null;
      redeemButtonView.setOnClickListener(null);
      redeemButtonView = null;
    }
  }
}
