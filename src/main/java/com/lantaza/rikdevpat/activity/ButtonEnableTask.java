package com.lantaza.rikdevpat.activity;

import android.widget.Button;

/**
 * Makes the held button clickable again; keeps no activity reference.
 */
final class ButtonEnableTask implements Runnable {
    private final Button button;

    private ButtonEnableTask(Button button) {
        this.button = button;
    }

    public static Runnable create(Button button) {
        return new ButtonEnableTask(button);
    }

    @Override
    public void run() {
        this.button.setClickable(true);
    }
}
