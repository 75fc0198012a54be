/*
 * Connects MainActivity's toolbar free-coins button to its getFreeCoins handler for ButterKnife.
 * bind builds a FreeCoinsButtonBinder, whose constructor runs the base binder first, then looks up
 * the button and attaches a click listener that forwards to target.getFreeCoins. unbind reverses
 * this after the base unbind.
 */
package com.lantaza.rikdevpat.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lantaza.rikdevpat.R;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new FreeCoinsButtonBinder<>(target, finder, source);
  }

  protected static class FreeCoinsButtonBinder<T extends MainActivity> extends BaseActivityBinder<T> {
    /**
     * Kept only so unbind can detach the listener; the activity has no field for this button.
     */
    private View getFreeCoinsButton;

    protected FreeCoinsButtonBinder(final T target, Finder finder, Object source) {
      super(target, finder, source);
      View view;
      // The quoted text names the handler in ButterKnife's error when the view is missing from the
      // layout.
      view = finder.findRequiredView(source, R.id.toolbar_button_get_free_coins, "method 'getFreeCoins'");
      getFreeCoinsButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getFreeCoins(p0);
        }
      });
    }

    @Override
    public void unbind() {
      super.unbind();
      // Removing the listener drops the anonymous class's hold on the activity.
      getFreeCoinsButton.setOnClickListener(null);
      getFreeCoinsButton = null;
    }
  }
}
