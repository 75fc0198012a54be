package com.lantaza.rikdevpat.core.dialog.handler;

import com.lantaza.rikdevpat.core.dialog.reward.SpinReward;

/**
 * Video offers; the first provider the games and the x2 choice try.
 */
public class RewardHandler extends SpinReward {
    public RewardHandler() {
        super("YOUR_APPNEXT_REWARD_PLACEMENT_ID", 150);
    }
}
