package com.lantaza.rikdevpat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lantaza.rikdevpat.R;
import com.lantaza.rikdevpat.core.AmazonApplication;
import com.lantaza.rikdevpat.core.RecordSaver;
import com.lantaza.rikdevpat.core.dialog.AnimationHelper;
import com.lantaza.rikdevpat.core.dialog.AppPreferences;
import com.lantaza.rikdevpat.core.dialog.CoinManager;
import com.lantaza.rikdevpat.core.dialog.DialogHelper;
import com.lantaza.rikdevpat.core.dialog.DialogManager;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the screens with the shared toolbar. Its fields are filled by BaseActivityMembersInjector
 * in onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Inject AppPreferences appPreferences;
    @Inject DialogManager dialogManager;
    @Inject AnimationHelper animationHelper;
    @Inject DialogHelper alertDialogs;
    @Inject CoinManager coinsManager;
    @Inject RecordSaver recordSaver;

    protected final String logTag = getClass().getSimpleName();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmazonApplication.getComponent().inject(this);
    }

    /**
     * Shows the current balance in the shared toolbar, also on a screen returned to.
     */
    @Override
    protected void onResume() {
        super.onResume();
        coinsManager.refreshCoins(this);
    }

    /**
     * Puts the title in the toolbar and shows (true) or hides (false) its get-free-coins button.
     */
    protected void setToolbarTitle(int title, boolean flag) {
        ((TextView) findViewById(R.id.text_toolbar_title)).setText(title);
        findViewById(R.id.toolbar_button_get_free_coins).setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the main screen on the 'get coins' tab.
     */
    protected void getFreeCoins(View view) {
        startActivity(new Intent(getString(R.string.activity_main)).putExtra("open_earn", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    public View.OnKeyListener createKeyListener(EditText editText) {
        return ActivityKeyListener.create(this, editText);
    }

    /**
     * Enter hides the soft keyboard and is consumed; other keys go on as usual.
     */
    boolean handleEditorKey(EditText editText, View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) return false;
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        return true;
    }
}
