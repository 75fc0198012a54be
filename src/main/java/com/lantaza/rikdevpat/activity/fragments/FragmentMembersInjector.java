/*
 * Fills the five injected fields of a BaseFragment from providers. create, or the constructor,
 * stores one Fragment injector and five providers. injectMembers first lets the Fragment injector
 * handle superclass members, then asks each provider for an instance and writes it into the
 * matching field. Each field is set from a get call at injection time, so whether fragments share
 * an instance depends on how each provider is scoped.
 */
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
    /**
     * Handles members declared on the Fragment superclass before the BaseFragment fields are set.
     */
    private final MembersInjector<Fragment> fragmentInjector;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<DialogHelper> alertDialogsProvider;

    private final Provider<DialogManager> dialogManagerProvider;

    private final Provider<AnimationHelper> animationHelperProvider;

    private final Provider<CoinManager> coinsManagerProvider;

    public FragmentMembersInjector(
            MembersInjector<Fragment> fragmentInjector,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<DialogHelper> alertDialogsProvider,
            Provider<DialogManager> dialogManagerProvider,
            Provider<AnimationHelper> animationHelperProvider,
            Provider<CoinManager> coinsManagerProvider) {
        // These asserts reject null arguments only when the JVM runs with assertions enabled.
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert appPreferencesProvider != null;
        this.appPreferencesProvider = appPreferencesProvider;
        assert alertDialogsProvider != null;
        this.alertDialogsProvider = alertDialogsProvider;
        assert dialogManagerProvider != null;
        this.dialogManagerProvider = dialogManagerProvider;
        assert animationHelperProvider != null;
        this.animationHelperProvider = animationHelperProvider;
        assert coinsManagerProvider != null;
        this.coinsManagerProvider = coinsManagerProvider;
    }

    /**
     * Static factory that forwards its arguments to the constructor and returns the result typed
     * as the MembersInjector interface.
     */
    public static MembersInjector<BaseFragment> create(
            MembersInjector<Fragment> fragmentInjector,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<DialogHelper> alertDialogsProvider,
            Provider<DialogManager> dialogManagerProvider,
            Provider<AnimationHelper> animationHelperProvider,
            Provider<CoinManager> coinsManagerProvider) {
        return new FragmentMembersInjector(fragmentInjector, appPreferencesProvider, alertDialogsProvider,
                dialogManagerProvider, animationHelperProvider, coinsManagerProvider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // A null instance fails at once with a clear message instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        fragmentInjector.injectMembers(instance);
        // Fields are set in declaration order, so a provider that throws leaves the later fields
        // unset.
        instance.appPreferences = appPreferencesProvider.get();
        instance.alertDialogs = alertDialogsProvider.get();
        instance.dialogManager = dialogManagerProvider.get();
        instance.animationHelper = animationHelperProvider.get();
        instance.coinsManager = coinsManagerProvider.get();
    }
}
