/*
 * Implements Dagger's MembersInjector for RewardActivity by combining an injector for BaseActivity
 * with providers for the two manager fields. create only wraps the constructor, and each
 * injectMembers call asks each provider once.
 */
package com.lantaza.rikdevpat.activity;

import com.lantaza.rikdevpat.core.dialog.CoinManager;
import com.lantaza.rikdevpat.core.dialog.DialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RewardActivity fields: base members first, then rewardManager and rewardHelper from their
 * providers.
 */
public final class RewardActivityInjector implements MembersInjector<RewardActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<DialogManager> rewardManagerProvider;
    private final Provider<CoinManager> rewardHelperProvider;

    public RewardActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<DialogManager> rewardManagerProvider, Provider<CoinManager> rewardHelperProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider
        // surfaces later as a NullPointerException in injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert rewardManagerProvider != null;
        this.rewardManagerProvider = rewardManagerProvider;
        assert rewardHelperProvider != null;
        this.rewardHelperProvider = rewardHelperProvider;
    }

    public static MembersInjector<RewardActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<DialogManager> rewardManagerProvider, Provider<CoinManager> rewardHelperProvider) {
        return new RewardActivityInjector(baseInjector, rewardManagerProvider, rewardHelperProvider);
    }

    @Override
    public void injectMembers(RewardActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base members go first so superclass fields are set before this class's. The direct
            // writes below work only because rewardManager and rewardHelper are package-visible.
            baseInjector.injectMembers(instance);
            instance.rewardManager = rewardManagerProvider.get();
            instance.rewardHelper = rewardHelperProvider.get();
        }
    }
}
