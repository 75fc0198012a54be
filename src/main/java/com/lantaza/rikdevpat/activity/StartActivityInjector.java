package com.lantaza.rikdevpat.activity;

import android.support.v7.app.AppCompatActivity;
import com.lantaza.rikdevpat.core.dialog.AnimationHelper;
import com.lantaza.rikdevpat.core.dialog.AppPreferences;
import com.lantaza.rikdevpat.core.dialog.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Provider names do not match the fields they fill; go by the provided type, not the name.
 */
public final class StartActivityInjector implements MembersInjector<StartActivity> {
    private final MembersInjector<AppCompatActivity> baseInjector;
    private final Provider<AnimationHelper> preferencesProvider;
    private final Provider<DialogHelper> serviceProvider;
    private final Provider<AppPreferences> sessionProvider;

    public StartActivityInjector(MembersInjector<AppCompatActivity> baseInjector, Provider<AnimationHelper> preferencesProvider, Provider<DialogHelper> serviceProvider, Provider<AppPreferences> sessionProvider) {
        // These checks only run when Java assertions are enabled.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<StartActivity> create(MembersInjector<AppCompatActivity> baseInjector, Provider<AnimationHelper> preferencesProvider, Provider<DialogHelper> serviceProvider, Provider<AppPreferences> sessionProvider) {
        return new StartActivityInjector(baseInjector, preferencesProvider, serviceProvider, sessionProvider);
    }

    @Override
    public void injectMembers(StartActivity instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base members are injected before the three StartActivity fields.
            this.baseInjector.injectMembers(instance);
            // preferencesProvider supplies the AnimationHelper, serviceProvider the DialogHelper,
            // and sessionProvider the AppPreferences.
            instance.animationHelper = this.preferencesProvider.get();
            instance.dialogHelper = this.serviceProvider.get();
            instance.session = this.sessionProvider.get();
        }
    }
}
