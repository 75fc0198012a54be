package com.lantaza.rikdevpat.core.dialog.handler;

import com.lantaza.rikdevpat.core.dialog.reward.SpinReward;

/**
 * Offers of the 'popular offers' wall; also the fallback provider.
 */
public class ValidationHandler extends SpinReward {
    public ValidationHandler() {
        super("YOUR_APPNEXT_VALIDATION_PLACEMENT_ID", 200);
    }
}
