/*
 * Connects a SlotsActivity to its layout through ButterKnife's Finder. Binding first lets the
 * BaseActivity binder do its part, then looks up sixteen views by id into the activity's fields
 * and hooks the spin button to startGame. unbind reverses this: the base unbind runs, then each
 * field is nulled and the click listener detached. The reel flippers form three rows of three
 * (above, middle, under), matching the arrays the activity builds from them.
 */
package com.lantaza.rikdevpat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lantaza.rikdevpat.R;

/**
 * Extending the BaseActivity binder lets the base class's views be bound and cleared along with
 * these.
 */
public class SlotsActivity$$ViewBinder<T extends SlotsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SlotsActivity$$ViewBinder.SlotsBinder<>(target, finder, source);
  }

  protected static class SlotsBinder<T extends SlotsActivity> extends BaseActivity$$ViewBinder.BaseActivityBinder<T> {
    /**
     * Held only so unbind can remove the click listener, since the target has no field for this
     * button.
     */
    private View spinButton;

    protected SlotsBinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // findRequiredViewAsType fails when the id is missing or the view has another type. The
      // quoted field name is the description used in that failure.
      target.mToolbarCoins = finder.findRequiredViewAsType(source, R.id.text_coins_count, "field 'mToolbarCoins'", TextView.class);
      target.mTimeLeftCounter = finder.findRequiredViewAsType(source, R.id.text_time_left, "field 'mTimeLeftCounter'", TextView.class);
      target.mLeftTimeTable = finder.findRequiredViewAsType(source, R.id.table_wheel_time, "field 'mLeftTimeTable'", LinearLayout.class);
      target.mInformationTable = finder.findRequiredViewAsType(source, R.id.table_information, "field 'mInformationTable'", TextView.class);
      target.mLife1Image = finder.findRequiredViewAsType(source, R.id.image_life1, "field 'mLife1Image'", ImageView.class);
      target.mLife2Image = finder.findRequiredViewAsType(source, R.id.image_life2, "field 'mLife2Image'", ImageView.class);
      target.mLife3Image = finder.findRequiredViewAsType(source, R.id.image_life3, "field 'mLife3Image'", ImageView.class);
      target.mViewFlipperAbove = finder.findRequiredViewAsType(source, R.id.view_flipper_above, "field 'mViewFlipperAbove'", ViewFlipper.class);
      target.mViewFlipper = finder.findRequiredViewAsType(source, R.id.view_flipper, "field 'mViewFlipper'", ViewFlipper.class);
      target.mViewFlipperUnder = finder.findRequiredViewAsType(source, R.id.view_flipper_under, "field 'mViewFlipperUnder'", ViewFlipper.class);
      target.mViewFlipper1Above = finder.findRequiredViewAsType(source, R.id.view_flipper1_above, "field 'mViewFlipper1Above'", ViewFlipper.class);
      target.mViewFlipper1 = finder.findRequiredViewAsType(source, R.id.view_flipper1, "field 'mViewFlipper1'", ViewFlipper.class);
      target.mViewFlipper1Under = finder.findRequiredViewAsType(source, R.id.view_flipper1_under, "field 'mViewFlipper1Under'", ViewFlipper.class);
      target.mViewFlipper2Above = finder.findRequiredViewAsType(source, R.id.view_flipper2_above, "field 'mViewFlipper2Above'", ViewFlipper.class);
      target.mViewFlipper2 = finder.findRequiredViewAsType(source, R.id.view_flipper2, "field 'mViewFlipper2'", ViewFlipper.class);
      target.mViewFlipper2Under = finder.findRequiredViewAsType(source, R.id.view_flipper2_under, "field 'mViewFlipper2Under'", ViewFlipper.class);
      // The spin button is fetched as a plain View because only its click is bound, not a field.
      view = finder.findRequiredView(source, R.id.button_spin, "method 'startGame'");
      spinButton = view;
      // The debouncing listener ignores clicks that arrive right after one it accepted, so a quick
      // double tap starts one spin. startGame also makes the button unclickable while the reels
      // turn.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startGame(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is copied to a local before super.unbind() runs, so the fields below are
      // cleared on that copy even if the base unbind resets this.target.
      T target = this.target;
      super.unbind();

      target.mToolbarCoins = null;
      target.mTimeLeftCounter = null;
      target.mLeftTimeTable = null;
      target.mInformationTable = null;
      target.mLife1Image = null;
      target.mLife2Image = null;
      target.mLife3Image = null;
      target.mViewFlipperAbove = null;
      target.mViewFlipper = null;
      target.mViewFlipperUnder = null;
      target.mViewFlipper1Above = null;
      target.mViewFlipper1 = null;
      target.mViewFlipper1Under = null;
      target.mViewFlipper2Above = null;
      target.mViewFlipper2 = null;
      target.mViewFlipper2Under = null;

      // Removing the listener drops the anonymous listener's hold on the target; the stored button
      // reference is then cleared as well.
      spinButton.setOnClickListener(null);
      spinButton = null;
    }
  }
}
