/*
 * Adapts an EditText's key events to its BaseActivity: create binds one activity and one edit
 * text, and each onKey passes both, with the view, key code and event, to handleEditorKey, whose
 * result reports whether the key was consumed.
 */
package com.lantaza.rikdevpat.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 *  Key listener that forwards key events of an edit text to the activity
 *
 */
final class ActivityKeyListener implements View.OnKeyListener {
    private final BaseActivity activity;
    private final EditText editText;

    private ActivityKeyListener(BaseActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public static View.OnKeyListener create(BaseActivity activity, EditText editText) {
        return new ActivityKeyListener(activity, editText);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        return activity.handleEditorKey(editText, view, keyCode, event);
    }
}
