package com.lantaza.rikdevpat.activity;

import com.lantaza.rikdevpat.core.dialog.CoinManager;
import com.lantaza.rikdevpat.core.dialog.DialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RewardActivity fields: base members first, then navigator and rewardHelper from their
 * providers.
 */
public final class RewardActivityInjector implements MembersInjector<RewardActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<DialogManager> navigatorProvider;
    private final Provider<CoinManager> helperProvider;

    public RewardActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<DialogManager> navigatorProvider, Provider<CoinManager> helperProvider) {
        // These checks only run when Java assertions are enabled; otherwise a null provider fails
        // later, during injection.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    public static MembersInjector<RewardActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<DialogManager> navigatorProvider, Provider<CoinManager> helperProvider) {
        return new RewardActivityInjector(baseInjector, navigatorProvider, helperProvider);
    }

    @Override
    public void injectMembers(RewardActivity instance) {
        // A null instance is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            baseInjector.injectMembers(instance);
            instance.navigator = navigatorProvider.get();
            instance.rewardHelper = helperProvider.get();
        }
    }
}
