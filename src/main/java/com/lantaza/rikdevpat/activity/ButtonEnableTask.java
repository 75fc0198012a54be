package com.lantaza.rikdevpat.activity;

import android.widget.Button;

/**
 * Runs EnableTimer.enableButton on the held button; keeps no activity reference.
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
        MoneyBoxActivity.ButtonCallback.EnableTimer.enableButton(this.button);
    }
}
