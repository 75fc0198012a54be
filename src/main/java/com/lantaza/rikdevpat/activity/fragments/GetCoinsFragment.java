package com.lantaza.rikdevpat.activity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.ConnectivityChecker;

public class GetCoinsFragment extends BaseFragment {

    /**
     * Starts the activity named by the action string resource and finishes the host so Back does
     * not return to it. The new screen slides in from the right.
     */
    private void startActivityAndFinish(int resource) {
        startActivity(new Intent(getString(resource)));
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    // shows a toast when no tasks could be offered
    private void showNoTasksToast(boolean tasksAvailable) {
        // A false result from tryShow means nothing was displayed, so this toast is the only
        // feedback the user gets.
        if (!tasksAvailable) {
            Toast.makeText(getActivity(), R.string.msg_no_available_tasks, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * All nine buttons come here. Invite friends is handled in the first switch and returns; the
     * other buttons pass through the connectivity check and the second switch.
     */
    @OnClick({R.id.button_invite_friends, R.id.button_instant_tasks, R.id.button_optimum_tasks, R.id.button_pro_tasks,
            R.id.button_watch_video, R.id.button_popular_offers, R.id.button_hot_finger, R.id.button_wheel_of_fortune,
            R.id.button_lucky_slots})
    protected void earnCoins(View v) {
        switch (v.getId()) {
            case R.id.button_invite_friends:
                startActivity(new Intent(getString(R.string.activity_invite_friends)));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            default:
                break;
        }

        // Do not display tasks if internet connection is down
        if (!ConnectivityChecker.isNetworkAvailable(getActivity())) {
            // The check runs on every click, so a connection lost after the screen opened still
            // blocks offers.
            alertDialogs.showResourceMessage(getActivity(), R.string.alert_no_internet_connection_title, R.string.alert_no_internet_connection_content);
        } else {
            switch (v.getId()) {
                case R.id.button_instant_tasks:
                    // The reminder toast is queued before the instant offers are requested.
                    Toast.makeText(getActivity(), R.string.msg_double_reminder, Toast.LENGTH_LONG).show();
                    showNoTasksToast(dialogManager.getDoubleSpinReward().tryShow(getActivity()));
                    break;
                case R.id.button_optimum_tasks:
                    showNoTasksToast(dialogManager.getActionHandler().tryShow(getActivity()));
                    break;
                case R.id.button_pro_tasks:
                    showNoTasksToast(dialogManager.getDialogHandler().tryShow(getActivity()));
                    break;
                case R.id.button_watch_video:
                    showNoTasksToast(dialogManager.getRewardHandler().tryShow(getActivity()));
                    break;
                case R.id.button_popular_offers:
                    showNoTasksToast(dialogManager.getValidationHandler().tryShow(getActivity()));
                    break;
                case R.id.button_hot_finger:
                    // These three open in-app screens and finish the current activity. The offer
                    // walls above leave it in place.
                    startActivityAndFinish(R.string.activity_money_box);
                    break;
                case R.id.button_wheel_of_fortune:
                    startActivityAndFinish(R.string.activity_roulette_wheel);
                    break;
                case R.id.button_lucky_slots:
                    startActivityAndFinish(R.string.activity_slots);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_coins, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
