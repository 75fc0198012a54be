/*
 * Runnable that calls SlotsActivity.applyPrize when run, so the step can be scheduled like any
 * other Runnable.
 */
package com.lantaza.rikdevpat.activity;

final class SlotsResetTask implements Runnable {
    private final SlotsActivity activity;

    private SlotsResetTask(SlotsActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SlotsActivity activity) {
        return new SlotsResetTask(activity);
    }

    @Override
    public void run() {
        this.activity.applyPrize();
    }
}
