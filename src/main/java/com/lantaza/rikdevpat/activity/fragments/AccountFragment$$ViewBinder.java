/*
 * Binds AccountFragment's two coin TextViews and sends clicks on three buttons to its click
 * method, then undoes both on unbind. bind builds an AccountBinding, whose constructor looks up
 * each view by id in the source and either writes it into a fragment field or attaches a listener
 * to it. unbind clears the fragment fields, detaches the listeners and drops the held views. It
 * can run only once after bind, because a second call finds target null and throws.
 */
package com.lantaza.rikdevpat.activity.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lantaza.rikdevpat.R;

public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AccountBinding<>(target, finder, source);
  }

  /**
   * Holds the target and the three button views so that unbind can detach the same listeners the
   * constructor set.
   */
  protected static class AccountBinding<T extends AccountFragment> implements Unbinder {
    protected T target;

    private View myGiftsView;

    private View rateUsView;

    private View instructionsView;

    protected AccountBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing or the view is not a TextView, and the
      // quoted text names the field in that error.
      target.mEarnedCoinsText = finder.findRequiredViewAsType(source, R.id.text_coins_earned, "field 'mEarnedCoinsText'", TextView.class);
      target.mSpentCoinsText = finder.findRequiredViewAsType(source, R.id.text_coins_spent, "field 'mSpentCoinsText'", TextView.class);
      myGiftsView = finder.findRequiredView(source, R.id.button_my_gifts, "method 'click'");
      // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so
      // a quick double tap reaches click once.
      myGiftsView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.click(view);
        }
      });
      rateUsView = finder.findRequiredView(source, R.id.button_rate_us, "method 'click'");
      rateUsView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.click(view);
        }
      });
      instructionsView = finder.findRequiredView(source, R.id.button_instructions, "method 'click'");
      instructionsView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.click(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a second unbind throws here
      // instead of calling setOnClickListener on nulled views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling these fields drops the fragment's references to views of the destroyed layout.
      target.mEarnedCoinsText = null;
      target.mSpentCoinsText = null;

      myGiftsView.setOnClickListener(null);
      myGiftsView = null;
      rateUsView.setOnClickListener(null);
      rateUsView = null;
      instructionsView.setOnClickListener(null);
      instructionsView = null;

      this.target = null;
    }
  }
}
