/*
 * Dagger MembersInjector for StartActivity: it runs the AppCompatActivity injector, then sets
 * animationHelper, dialogHelper and appPreferences from their providers, with one get per field
 * per call. create only wraps the constructor.
 */
package com.lantaza.rikdevpat.activity;

import android.support.v7.app.AppCompatActivity;
import com.lantaza.rikdevpat.core.dialog.AnimationHelper;
import com.lantaza.rikdevpat.core.dialog.AppPreferences;
import com.lantaza.rikdevpat.core.dialog.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivityInjector implements MembersInjector<StartActivity> {
    private final MembersInjector<AppCompatActivity> baseInjector;
    private final Provider<AnimationHelper> animationHelperProvider;
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public StartActivityInjector(MembersInjector<AppCompatActivity> baseInjector, Provider<AnimationHelper> animationHelperProvider, Provider<DialogHelper> dialogHelperProvider, Provider<AppPreferences> appPreferencesProvider) {
        // Checked only when the JVM runs with assertions enabled; with assertions off, a null
        // provider fails later inside injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert animationHelperProvider != null;
        this.animationHelperProvider = animationHelperProvider;
        assert dialogHelperProvider != null;
        this.dialogHelperProvider = dialogHelperProvider;
        assert appPreferencesProvider != null;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    public static MembersInjector<StartActivity> create(MembersInjector<AppCompatActivity> baseInjector, Provider<AnimationHelper> animationHelperProvider, Provider<DialogHelper> dialogHelperProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new StartActivityInjector(baseInjector, animationHelperProvider, dialogHelperProvider, appPreferencesProvider);
    }

    @Override
    public void injectMembers(StartActivity instance) {
        // A null target is rejected up front with a NullPointerException, before any provider is
        // asked for a value.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Superclass members are filled first. The three assignments that follow need those
            // StartActivity fields to be visible within this package, so making them private would
            // break this class.
            this.baseInjector.injectMembers(instance);
            instance.animationHelper = this.animationHelperProvider.get();
            instance.dialogHelper = this.dialogHelperProvider.get();
            instance.appPreferences = this.appPreferencesProvider.get();
        }
    }
}
