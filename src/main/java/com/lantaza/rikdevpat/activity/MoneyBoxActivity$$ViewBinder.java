/*
 * Connects MoneyBoxActivity's views and its start-taping button to the activity for ButterKnife.
 * bind builds a MoneyBoxViewBinder, whose constructor runs the base binder, assigns each required
 * view straight into the activity's package-visible fields and attaches a click listener that
 * forwards to tap. unbind clears those same fields and detaches the listener. A field added to the
 * activity needs both an assignment here and a matching null in unbind.
 */
package com.lantaza.rikdevpat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lantaza.rikdevpat.R;

public class MoneyBoxActivity$$ViewBinder<T extends MoneyBoxActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MoneyBoxViewBinder<>(target, finder, source);
  }

  protected static class MoneyBoxViewBinder<T extends MoneyBoxActivity> extends BaseActivityBinder<T> {
    private View startTapingView;

    protected MoneyBoxViewBinder(final T target, Finder finder, Object source) {
      super(target, finder, source);
      // Each lookup fails through ButterKnife if the id is absent or the view is not of the given
      // class, so layout changes must keep these ids and types.
      target.mLife1Image = finder.findRequiredViewAsType(source, R.id.image_life1, "field 'mLife1Image'", ImageView.class);
      target.mLife2Image = finder.findRequiredViewAsType(source, R.id.image_life2, "field 'mLife2Image'", ImageView.class);
      target.mLife3Image = finder.findRequiredViewAsType(source, R.id.image_life3, "field 'mLife3Image'", ImageView.class);
      target.mLeftTimeTable = finder.findRequiredViewAsType(source, R.id.table_wheel_time, "field 'mLeftTimeTable'", LinearLayout.class);
      target.mPressedTimesText = finder.findRequiredViewAsType(source, R.id.text_pressed_times, "field 'mPressedTimesText'", TextView.class);
      target.mLeftTimeText = finder.findRequiredViewAsType(source, R.id.text_left_time, "field 'mLeftTimeText'", TextView.class);
      target.mCrystalImage = finder.findRequiredViewAsType(source, R.id.image_crystal, "field 'mCrystalImage'", ImageView.class);
      target.mTimeLeftCounter = finder.findRequiredViewAsType(source, R.id.text_time_left, "field 'mTimeLeftCounter'", TextView.class);
      View view;
      // A single lookup serves both the field and the click handler, so the description names
      // both.
      view = finder.findRequiredView(source, R.id.button_start_taping, "field 'mStartTapingButton' and method 'tap'");
      // castView narrows the found view to the field's Button type.
      target.mStartTapingButton = finder.castView(view, R.id.button_start_taping, "field 'mStartTapingButton'");
      startTapingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // tap takes a Button, so the clicked view is cast before forwarding; the button's
          // clickable flag, set inside tap, governs later clicks.
          target.tap(
            finder.<Button>castParam(p0, "doClick", 0, "tap", 0));
        }
      });
    }

    @Override
    public void unbind() {
      // The target is taken into a local before super.unbind() runs, and the fields are cleared
      // through that local.
      MoneyBoxActivity target = this.target;
      super.unbind();
      target.mLife1Image = null;
      target.mLife2Image = null;
      target.mLife3Image = null;
      target.mLeftTimeTable = null;
      target.mPressedTimesText = null;
      target.mLeftTimeText = null;
      target.mCrystalImage = null;
      target.mTimeLeftCounter = null;
      target.mStartTapingButton = null;

      // Uses the binder's own reference, because target.mStartTapingButton was nulled just above.
      startTapingView.setOnClickListener(null);
      startTapingView = null;
    }
  }
}
