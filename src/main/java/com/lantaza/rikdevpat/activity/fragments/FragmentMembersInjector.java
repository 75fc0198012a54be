package com.lantaza.rikdevpat.activity.fragments;

import android.support.v4.app.Fragment;

import com.lantaza.rikdevpat.core.dialog.AnimationHelper;
import com.lantaza.rikdevpat.core.dialog.AppPreferences;
import com.lantaza.rikdevpat.core.dialog.CoinManager;
import com.lantaza.rikdevpat.core.dialog.DialogHelper;
import com.lantaza.rikdevpat.core.dialog.DialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link BaseFragment}.
 */
public final class FragmentMembersInjector implements MembersInjector<BaseFragment> {
    private final MembersInjector<Fragment> fragmentInjector;

    private final Provider<AppPreferences> coinsProvider;

    private final Provider<DialogHelper> tasksProvider;

    private final Provider<DialogManager> rewardsProvider;

    private final Provider<AnimationHelper> navigatorProvider;

    private final Provider<CoinManager> trackerProvider;

    /**
     * These asserts run only when assertions are enabled. Otherwise a null provider shows up later
     * as a NullPointerException in injectMembers.
     */
    public FragmentMembersInjector(
            MembersInjector<Fragment> fragmentInjector,
            Provider<AppPreferences> coinsProvider,
            Provider<DialogHelper> tasksProvider,
            Provider<DialogManager> rewardsProvider,
            Provider<AnimationHelper> navigatorProvider,
            Provider<CoinManager> trackerProvider) {
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert coinsProvider != null;
        this.coinsProvider = coinsProvider;
        assert tasksProvider != null;
        this.tasksProvider = tasksProvider;
        assert rewardsProvider != null;
        this.rewardsProvider = rewardsProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Static factory that does exactly what the constructor does.
     */
    public static MembersInjector<BaseFragment> create(
            MembersInjector<Fragment> fragmentInjector,
            Provider<AppPreferences> coinsProvider,
            Provider<DialogHelper> tasksProvider,
            Provider<DialogManager> rewardsProvider,
            Provider<AnimationHelper> navigatorProvider,
            Provider<CoinManager> trackerProvider) {
        return new FragmentMembersInjector(fragmentInjector, coinsProvider, tasksProvider,
                rewardsProvider, navigatorProvider, trackerProvider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // The explicit check gives a clear message instead of a failure somewhere inside the
        // Fragment injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fragment members are injected first, then the five fields in declaration order. Each
        // get() returns whatever its provider supplies, so a field may hold a new or a shared
        // instance.
        fragmentInjector.injectMembers(instance);
        instance.coins = coinsProvider.get();
        instance.tasks = tasksProvider.get();
        instance.rewards = rewardsProvider.get();
        instance.navigator = navigatorProvider.get();
        instance.tracker = trackerProvider.get();
    }
}
