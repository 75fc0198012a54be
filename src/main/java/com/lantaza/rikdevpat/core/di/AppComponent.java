/*
 * Declares the Dagger component that fills the injected fields of the listed activities, fragment,
 * adapter and coin manager. DaggerAppComponent implements each inject method by passing the object
 * to a members injector built from AppModule's providers.
 */
package com.lantaza.rikdevpat.core.di;

import com.lantaza.rikdevpat.activity.BaseActivity;
import com.lantaza.rikdevpat.activity.RewardActivity;
import com.lantaza.rikdevpat.activity.StartActivity;
import com.lantaza.rikdevpat.activity.fragments.BaseFragment;
import com.lantaza.rikdevpat.core.adapters.BackgroundAdapter;
import com.lantaza.rikdevpat.core.dialog.CoinManager;

import dagger.Component;

/**
 * Dagger application component.
 */

@Component
public interface AppComponent {
    void inject(BaseActivity baseActivity);

    void inject(StartActivity startActivity);

    void inject(RewardActivity activity);

    void inject(BaseFragment fragment);

    void inject(BackgroundAdapter adapter);

    void inject(CoinManager coinManager);
}
