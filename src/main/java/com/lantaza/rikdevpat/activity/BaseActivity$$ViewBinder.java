/*
 * ButterKnife binder for BaseActivity. bind creates a BaseActivityBinder, which finds the
 * toolbar's get-free-coins view in the source and routes its clicks, debounced, to the target's
 * getFreeCoins. unbind undoes this and can run only once per binder.
 */
package com.lantaza.rikdevpat.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lantaza.rikdevpat.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new BaseActivityBinder<>(target, finder, source);
  }

  protected static class BaseActivityBinder<T extends BaseActivity> implements Unbinder {
    protected T target;

    private View getFreeCoinsButton;

    protected BaseActivityBinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the view is absent, so every layout bound for a BaseActivity
      // subclass needs this toolbar button. The text names the method in that failure message.
      view = finder.findRequiredView(source, R.id.toolbar_button_get_free_coins, "method 'getFreeCoins'");
      getFreeCoinsButton = view;
      // The debouncing guard is static and shared by every binding, so one pending click blocks
      // clicks on all bound views until it is released.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getFreeCoins(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // target is nulled below, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing the listener drops the anonymous listener's hold on target.
      getFreeCoinsButton.setOnClickListener(null);
      getFreeCoinsButton = null;
      target = null;
    }
  }
}
