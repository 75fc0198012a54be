/*
 * Shows the user's earned and spent coin totals and opens other screens from three buttons.
 * onCreateView inflates the layout and binds views through ButterKnife, storing the Unbinder that
 * BaseFragment releases in onDestroyView. onResume lets the base class refresh coins, then writes
 * both totals from the injected preferences each time the fragment comes back into view.
 */
package com.lantaza.rikdevpat.activity.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaza.rikdevpat.R;

public class AccountFragment extends BaseFragment {

    @BindView(R.id.text_coins_earned) TextView mEarnedCoinsText;
    @BindView(R.id.text_coins_spent) TextView mSpentCoinsText;

    @OnClick({R.id.button_rate_us, R.id.button_my_gifts, R.id.button_instructions})
    protected void click(View v) {
        // Each branch picks a destination by the id of the clicked view, and ids not listed here
        // do nothing.
        switch (v.getId()) {
            case R.id.button_my_gifts:
                // The intent action is read from a string resource, so the screen that opens is
                // whichever activity declares that action.
                startActivity(new Intent(getString(R.string.activity_history)));
                break;
            case R.id.button_instructions:
                startActivity(new Intent(getString(R.string.activity_instructions)));
                break;
            case R.id.button_rate_us:
                Toast.makeText(getActivity(), R.string.msg_rate_us, Toast.LENGTH_LONG).show();
                // ACTION_VIEW on the parsed URL from resources lets the system choose an app to
                // open it, after the toast has shown its message.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_app_url))));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        // The base onResume asks coinsManager to refresh coins before the totals below are read
        // from appPreferences.
        super.onResume();
        // display of earned and spent coins
        mEarnedCoinsText.setText(String.valueOf(appPreferences.getEarnedCoins()));
        mSpentCoinsText.setText(String.valueOf(appPreferences.getSpentCoins()));
    }
}
