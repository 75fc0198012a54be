/*
 * Attaches itself to the DialogManager singleton and starts the activity whose intent action is
 * the activity_splash string. It then finishes at once, so it does not stay on the back stack.
 */
package com.lantaza.rikdevpat.activity;

import android.support.v7.app.AppCompatActivity;
import android.content.Intent;
import android.os.Bundle;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.dialog.DialogManager;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogManager.getInstance().attachActivity(this);
        startActivity(new Intent(getString(R.string.activity_splash)));
        finish();
    }
}
