/*
 * Fills CoinManager's package-visible injected fields from two providers. DaggerAppComponent
 * creates this injector once, and CoinManager's constructor triggers it.
 */
package com.lantaza.rikdevpat.core.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinManagerMembersInjector implements MembersInjector<CoinManager> {
    private final Provider<AppPreferences> prefsProvider;

    private final Provider<AnimationHelper> animationsProvider;

    public CoinManagerMembersInjector(
            Provider<AppPreferences> prefsProvider,
            Provider<AnimationHelper> animationsProvider) {
        // Null providers are caught here only when assertions are enabled; otherwise the failure
        // appears at the first injection.
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
        assert animationsProvider != null;
        this.animationsProvider = animationsProvider;
    }

    public static MembersInjector<CoinManager> create(
            Provider<AppPreferences> prefsProvider,
            Provider<AnimationHelper> animationsProvider) {
        return new CoinManagerMembersInjector(prefsProvider, animationsProvider);
    }

    @Override
    public void injectMembers(CoinManager instance) {
        // Fails on a null target before any provider is called, so nothing is built for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.prefs = prefsProvider.get();
        instance.animations = animationsProvider.get();
    }
}
