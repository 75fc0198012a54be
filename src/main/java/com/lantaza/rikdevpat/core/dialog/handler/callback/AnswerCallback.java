package com.lantaza.rikdevpat.core.dialog.handler.callback;

import com.lantaza.rikdevpat.core.dialog.reward.SpinReward;

/**
 * Told when an offer completes: the coins it pays and the offer's handler.
 */
public interface AnswerCallback {
    void onAnswer(int coins, SpinReward reward);
}
