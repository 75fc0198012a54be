package com.lantaza.rikdevpat.core.dialog.handler;

import com.lantaza.rikdevpat.core.dialog.reward.SpinReward;

/**
 * Offers of the 'optimum tasks' wall.
 */
public class ActionHandler extends SpinReward {
    public ActionHandler() {
        super("YOUR_APPNEXT_ACTION_PLACEMENT_ID", 300);
    }
}
