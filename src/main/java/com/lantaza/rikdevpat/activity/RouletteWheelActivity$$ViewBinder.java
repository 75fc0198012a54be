/*
 * Binds the roulette screen's seven views into its activity's fields after the base activity's
 * binder has bound its own, and clears them again on unbind.
 */
package com.lantaza.rikdevpat.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lantaza.rikdevpat.R;

public class RouletteWheelActivity$$ViewBinder<T extends RouletteWheelActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RouletteWheelActivity$$ViewBinder.Binder<>(target, finder, source);
  }

  protected static class Binder<T extends RouletteWheelActivity> extends BaseActivity$$ViewBinder.BaseActivityBinder<T> {
    /**
     * Every lookup is required: a missing id fails binding, and the quoted description names the
     * field in the error.
     */
    protected Binder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.mRouletteWheel = finder.findRequiredViewAsType(source, R.id.image_roulette_wheel, "field 'mRouletteWheel'", ImageView.class);
      target.mTimeLeftCounter = finder.findRequiredViewAsType(source, R.id.text_time_left, "field 'mTimeLeftCounter'", TextView.class);
      // These are the countdown panel and the information text, which the activity toggles
      // between.
      target.mLeftTimeTable = finder.findRequiredViewAsType(source, R.id.table_wheel_time, "field 'mLeftTimeTable'", LinearLayout.class);
      target.mInformationTable = finder.findRequiredViewAsType(source, R.id.table_information, "field 'mInformationTable'", TextView.class);
      // The activity gathers the three life images into an array to show the remaining spins.
      target.mLife1Image = finder.findRequiredViewAsType(source, R.id.image_life1, "field 'mLife1Image'", ImageView.class);
      target.mLife2Image = finder.findRequiredViewAsType(source, R.id.image_life2, "field 'mLife2Image'", ImageView.class);
      target.mLife3Image = finder.findRequiredViewAsType(source, R.id.image_life3, "field 'mLife3Image'", ImageView.class);
    }

    @Override
    public void unbind() {
      // The target is read before super.unbind(), so the fields can still be cleared whatever the
      // base class does with the shared reference.
      T target = this.target;

      super.unbind();

      target.mRouletteWheel = null;
      target.mTimeLeftCounter = null;
      target.mLeftTimeTable = null;
      target.mInformationTable = null;
      target.mLife1Image = null;
      target.mLife2Image = null;
      target.mLife3Image = null;
    }
  }
}
