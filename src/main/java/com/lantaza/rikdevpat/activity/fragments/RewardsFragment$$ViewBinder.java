/*
 * Sends clicks on seven gift buttons and one send button of RewardsFragment to its rewards method,
 * and undoes that on unbind. The constructor finds each view in the source by id, keeps it in a
 * field and gives it a debouncing listener that forwards the view. rewards then maps the id either
 * to a price and value or to the send dialog. unbind detaches all eight listeners and nulls the
 * fields and the target, so it can run only once after bind.
 */
package com.lantaza.rikdevpat.activity.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lantaza.rikdevpat.R;

public class RewardsFragment$$ViewBinder<T extends RewardsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new RewardsBinding<>(target, finder, source);
  }

  /**
   * The fields keep the eight views so that unbind detaches the same listeners the constructor
   * set. The number in each name matches its button id.
   */
  protected static class RewardsBinding<T extends RewardsFragment> implements Unbinder {
    protected T target;

    private View gift10View;

    private View gift25View;

    private View gift50View;

    private View gift75View;

    private View gift100View;

    private View gift200View;

    private View gift500View;

    private View sendGiftView;

    protected RewardsBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the layout lacks that id, so the fragment's layout must contain all
      // eight buttons.
      gift10View = finder.findRequiredView(source, R.id.button_gift_10, "method 'rewards'");
      // DebouncingOnClickListener drops a second quick tap, so one tap does not open the redeem
      // screen twice.
      gift10View.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // The listener captures the final target parameter, so it keeps calling this fragment
          // until unbind removes the listener.
          target.rewards(view);
        }
      });
      gift25View = finder.findRequiredView(source, R.id.button_gift_25, "method 'rewards'");
      gift25View.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.rewards(view);
        }
      });
      gift50View = finder.findRequiredView(source, R.id.button_gift_50, "method 'rewards'");
      gift50View.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.rewards(view);
        }
      });
      gift75View = finder.findRequiredView(source, R.id.button_gift_75, "method 'rewards'");
      gift75View.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.rewards(view);
        }
      });
      gift100View = finder.findRequiredView(source, R.id.button_gift_100, "method 'rewards'");
      gift100View.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.rewards(view);
        }
      });
      gift200View = finder.findRequiredView(source, R.id.button_gift_200, "method 'rewards'");
      gift200View.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.rewards(view);
        }
      });
      gift500View = finder.findRequiredView(source, R.id.button_gift_500, "method 'rewards'");
      gift500View.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.rewards(view);
        }
      });
      sendGiftView = finder.findRequiredView(source, R.id.button_send_gift, "method 'rewards'");
      // The send button uses the same method, and rewards tells it apart by id before it reaches
      // the gift loop.
      sendGiftView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.rewards(view);
        }
      });
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran; without this check, the calls below would hit view
      // fields that are already null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      gift10View.setOnClickListener(null);
      gift10View = null;
      gift25View.setOnClickListener(null);
      gift25View = null;
      gift50View.setOnClickListener(null);
      gift50View = null;
      gift75View.setOnClickListener(null);
      gift75View = null;
      gift100View.setOnClickListener(null);
      gift100View = null;
      gift200View.setOnClickListener(null);
      gift200View = null;
      gift500View.setOnClickListener(null);
      gift500View = null;
      sendGiftView.setOnClickListener(null);
      sendGiftView = null;

      // Nulling the target last marks the binding as cleared for the check above.
      this.target = null;
    }
  }
}
