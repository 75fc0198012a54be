package com.lantaza.rikdevpat.core.dialog.handler;

import com.lantaza.rikdevpat.core.dialog.reward.SpinReward;

/**
 * Offers of the 'pro tasks' wall.
 */
public class DialogHandler extends SpinReward {
    public DialogHandler() {
        super("YOUR_APPNEXT_DIALOG_PLACEMENT_ID", 500);
    }
}
