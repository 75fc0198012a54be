/*
 * Sends clicks on nine GetCoinsFragment buttons to its earnCoins method and undoes that on unbind.
 * bind creates a GetCoinsBinding whose constructor looks up each button in the source by id, keeps
 * it in a field and sets a debouncing listener that forwards the clicked view; earnCoins then
 * tells the buttons apart by view id. unbind must follow bind exactly once: it checks the target,
 * detaches and drops all nine views, then nulls the target so that a repeat call throws.
 */
package com.lantaza.rikdevpat.activity.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lantaza.rikdevpat.R;

public class GetCoinsFragment$$ViewBinder<T extends GetCoinsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new GetCoinsBinding<>(target, finder, source);
  }

  /**
   * There is one field per button only so that unbind can reach the same views the constructor
   * wired.
   */
  protected static class GetCoinsBinding<T extends GetCoinsFragment> implements Unbinder {
    protected T target;

    private View instantTasksView;

    private View optimumTasksView;

    private View proTasksView;

    private View watchVideoView;

    private View popularOffersView;

    private View hotFingerView;

    private View inviteFriendsView;

    private View wheelOfFortuneView;

    private View luckySlotsView;

    protected GetCoinsBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
      // names the method in that error.
      instantTasksView = finder.findRequiredView(source, R.id.button_instant_tasks, "method 'earnCoins'");
      // Each listener passes on the view it received, so earnCoins can branch on view.getId. The
      // debouncing base ignores a second quick tap until the main thread re-enables clicks.
      instantTasksView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // The listener captures the final target parameter, not the field, so it stays tied to
          // the fragment after the field is cleared. Only removing the listener in unbind breaks
          // that link.
          target.earnCoins(view);
        }
      });
      optimumTasksView = finder.findRequiredView(source, R.id.button_optimum_tasks, "method 'earnCoins'");
      optimumTasksView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.earnCoins(view);
        }
      });
      proTasksView = finder.findRequiredView(source, R.id.button_pro_tasks, "method 'earnCoins'");
      proTasksView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.earnCoins(view);
        }
      });
      watchVideoView = finder.findRequiredView(source, R.id.button_watch_video, "method 'earnCoins'");
      watchVideoView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.earnCoins(view);
        }
      });
      popularOffersView = finder.findRequiredView(source, R.id.button_popular_offers, "method 'earnCoins'");
      popularOffersView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.earnCoins(view);
        }
      });
      hotFingerView = finder.findRequiredView(source, R.id.button_hot_finger, "method 'earnCoins'");
      hotFingerView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.earnCoins(view);
        }
      });
      inviteFriendsView = finder.findRequiredView(source, R.id.button_invite_friends, "method 'earnCoins'");
      inviteFriendsView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.earnCoins(view);
        }
      });
      wheelOfFortuneView = finder.findRequiredView(source, R.id.button_wheel_of_fortune, "method 'earnCoins'");
      wheelOfFortuneView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.earnCoins(view);
        }
      });
      luckySlotsView = finder.findRequiredView(source, R.id.button_lucky_slots, "method 'earnCoins'");
      luckySlotsView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.earnCoins(view);
        }
      });
    }

    @Override
    public void unbind() {
      // Checking target first makes a second unbind throw IllegalStateException before it touches
      // views that were already set to null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      instantTasksView.setOnClickListener(null);
      instantTasksView = null;
      optimumTasksView.setOnClickListener(null);
      optimumTasksView = null;
      proTasksView.setOnClickListener(null);
      proTasksView = null;
      watchVideoView.setOnClickListener(null);
      watchVideoView = null;
      popularOffersView.setOnClickListener(null);
      popularOffersView = null;
      hotFingerView.setOnClickListener(null);
      hotFingerView = null;
      inviteFriendsView.setOnClickListener(null);
      inviteFriendsView = null;
      wheelOfFortuneView.setOnClickListener(null);
      wheelOfFortuneView = null;
      luckySlotsView.setOnClickListener(null);
      luckySlotsView = null;

      // Clearing the target last marks this binding as spent and drops its reference to the
      // fragment.
      this.target = null;
    }
  }
}
