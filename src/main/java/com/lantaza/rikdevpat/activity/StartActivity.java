/*
 * Entry screen that sends returning users straight on and otherwise waits for the get-started
 * button. onCreate sets the layout, binds the button and injects the three fields from the
 * application component. If the first-run flag is already set, it opens the main activity at once.
 * A tap plays the press_with_bounce animation, and only when it ends is connectivity checked: with
 * no network a dialog explains this, otherwise the main activity opens, which always finishes this
 * one.
 */
package com.lantaza.rikdevpat.activity;

import android.support.v7.app.AppCompatActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.AmazonApplication;
import com.lantaza.rikdevpat.core.ConnectivityChecker;
import com.lantaza.rikdevpat.core.dialog.AnimationHelper;
import com.lantaza.rikdevpat.core.dialog.AppPreferences;
import com.lantaza.rikdevpat.core.dialog.DialogHelper;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Activity to open home screen and ask about internet connection
 */
public class StartActivity extends AppCompatActivity {
    @Inject
    AppPreferences appPreferences;

    @Inject
    DialogHelper dialogHelper;

    @Inject
    AnimationHelper animationHelper;

    /**
     * Open home screen and close this one
     */
    private void openMainActivity() {
        startActivity(new Intent(getString(R.string.activity_main)));
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy applies its font handling to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.button_get_started)
    protected void getStarted(final View button) {
        Animation animation = animationHelper.loadAnimation(R.anim.press_with_bounce);

        // The network check waits for the animation to end, so the bounce is seen before the
        // screen changes or the dialog appears. A failed check leaves the activity open for
        // another tap.
        animation.setAnimationListener(new AnimationHelper.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if ( !ConnectivityChecker.isNetworkAvailable(StartActivity.this) ) {
                    dialogHelper.showResourceMessage(StartActivity.this,
                            R.string.alert_no_internet_connection_title,
                            R.string.alert_no_internet_connection_content);
                }
                else {
                    openMainActivity();
                }
            }
        });
        button.startAnimation(animation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        // Injection comes after binding but before appPreferences is read below.
        AmazonApplication.getComponent().inject(this);
        if ( appPreferences.isFirstRunDone() ) {
            openMainActivity();
        }
    }
}
