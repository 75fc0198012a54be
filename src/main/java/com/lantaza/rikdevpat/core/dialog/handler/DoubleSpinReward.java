package com.lantaza.rikdevpat.core.dialog.handler;

import com.lantaza.rikdevpat.core.dialog.reward.SpinReward;

/**
 * Instant tasks; it pays under 250, so its payout can be doubled.
 */
public class DoubleSpinReward extends SpinReward {
    public DoubleSpinReward() {
        super("YOUR_APPNEXT_DOUBLE_SPIN_PLACEMENT_ID", 100);
    }
}
