/*
 * Binds StartActivity's get-started button to getStarted through a debouncing click listener and
 * keeps the button so unbind can detach it. unbind works only once: when target is already null it
 * throws IllegalStateException. Otherwise it clears the listener, the button and the target.
 */
package com.lantaza.rikdevpat.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lantaza.rikdevpat.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new StartActivity$$ViewBinder.StartBinder<>(target, finder, source);
  }

  protected static class StartBinder<T extends StartActivity> implements Unbinder {
    protected T target;

    private View getStartedButton;

    /**
     * No fields are bound here, only the click handler for the button.
     */
    protected StartBinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.button_get_started, "method 'getStarted'");
      getStartedButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getStarted(p0);
        }
      });
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      getStartedButton.setOnClickListener(null);
      getStartedButton = null;
      target = null;
    }
  }
}
