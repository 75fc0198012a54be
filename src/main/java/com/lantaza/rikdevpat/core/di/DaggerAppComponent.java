/*
 * Implements AppComponent by wiring AppModule's provider factories into one members injector per
 * target type, once at construction. After that, each inject call is forwarded to the matching
 * injector. Callers must go through builder(), set a non-null AppModule and call build();
 * initialize then creates every provider and injector from that single module. Providers keep no
 * result, so each injection calls the module again and receives whatever it returns at that
 * moment.
 */
package com.lantaza.rikdevpat.core.di;

import com.lantaza.rikdevpat.activity.BaseActivity;
import com.lantaza.rikdevpat.activity.BaseActivityMembersInjector;
import com.lantaza.rikdevpat.activity.RewardActivity;
import com.lantaza.rikdevpat.activity.RewardActivityInjector;
import com.lantaza.rikdevpat.activity.StartActivity;
import com.lantaza.rikdevpat.activity.StartActivityInjector;
import com.lantaza.rikdevpat.activity.fragments.BaseFragment;
import com.lantaza.rikdevpat.activity.fragments.FragmentMembersInjector;
import com.lantaza.rikdevpat.core.RecordSaver;
import com.lantaza.rikdevpat.core.adapters.BackgroundAdapter;
import com.lantaza.rikdevpat.core.adapters.BackgroundAdapterInjector;
import com.lantaza.rikdevpat.core.dialog.AnimationHelper;
import com.lantaza.rikdevpat.core.dialog.AppPreferences;
import com.lantaza.rikdevpat.core.dialog.CoinManager;
import com.lantaza.rikdevpat.core.dialog.CoinManagerMembersInjector;
import com.lantaza.rikdevpat.core.dialog.DialogHelper;
import com.lantaza.rikdevpat.core.dialog.DialogManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<AnimationHelper> animationHelperProvider;

  private Provider<DialogHelper> dialogHelperProvider;

  private Provider<AppPreferences> prefsProvider;

  private MembersInjector<StartActivity> startActivityInjector;

  private Provider<DialogManager> dialogManagerProvider;

  private Provider<CoinManager> coinManagerProvider;

  private Provider<RecordSaver> recordSaverProvider;

  private MembersInjector<BaseActivity> baseActivityInjector;

  private MembersInjector<RewardActivity> rewardActivityInjector;

  private MembersInjector<BaseFragment> fragmentInjector;

  private MembersInjector<CoinManager> coinManagerInjector;

  private MembersInjector<BackgroundAdapter> backgroundAdapterInjector;

  /**
   * Private, so a component can only come from Builder.build, after the module has been checked.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each injector is handed the provider field values as they are at the
   * moment it is created, so every provider must be assigned first. For example,
   * dialogManagerProvider is set before baseActivityInjector, and baseActivityInjector before
   * rewardActivityInjector, which receives it.
   */
  private void initialize(final Builder builder) {

    this.animationHelperProvider = ProvideAnimationsFactory.create(builder.appModule);

    this.dialogHelperProvider = ProvideHelperFactory.create(builder.appModule);

    this.prefsProvider = ProvidePrefsFactory.create(builder.appModule);

    // The start activity injector gets only the animation, dialog helper and preference providers,
    // with MembersInjectors.noOp() in the first slot.
    this.startActivityInjector =
        StartActivityInjector.create(
            MembersInjectors.noOp(),
            animationHelperProvider,
            dialogHelperProvider,
            prefsProvider);

    this.dialogManagerProvider = ProvideSettingsFactory.create(builder.appModule);

    this.coinManagerProvider = ProvideCoinManagerFactory.create(builder.appModule);

    this.recordSaverProvider = ProvideRepositoryFactory.create(builder.appModule);

    this.baseActivityInjector =
        BaseActivityMembersInjector.create(
            MembersInjectors.noOp(),
            prefsProvider,
            dialogManagerProvider,
            animationHelperProvider,
            dialogHelperProvider,
            coinManagerProvider,
            recordSaverProvider);

    // Takes baseActivityInjector in the first slot, where the other injectors receive
    // MembersInjectors.noOp(), plus only the dialog manager and coin manager providers.
    this.rewardActivityInjector =
        RewardActivityInjector.create(
            baseActivityInjector, dialogManagerProvider, coinManagerProvider);

    this.fragmentInjector =
        FragmentMembersInjector.create(
            MembersInjectors.noOp(), prefsProvider, dialogHelperProvider, dialogManagerProvider, animationHelperProvider, coinManagerProvider);

    // Has no first slot and needs only preferences and animations; CoinManager's own constructor
    // builds a fresh component in order to call it.
    this.coinManagerInjector = CoinManagerMembersInjector.create(prefsProvider, animationHelperProvider);

    this.backgroundAdapterInjector =
        BackgroundAdapterInjector.create(
            MembersInjectors.noOp(), prefsProvider, dialogHelperProvider, coinManagerProvider, recordSaverProvider);
  }

  /**
   * Each inject method forwards to the injector prepared in initialize; the component holds no
   * other state.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(RewardActivity activity) {
    this.rewardActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(StartActivity startActivity) {
    startActivityInjector.injectMembers(startActivity);
  }

  @Override
  public void inject(BaseFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BackgroundAdapter adapter) {
    backgroundAdapterInjector.injectMembers(adapter);
  }

  @Override
  public void inject(CoinManager coinManager) {
      coinManagerInjector.injectMembers(coinManager);
  }

  /**
   * Collects the module before build; a Builder can only be obtained through
   * DaggerAppComponent.builder().
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Stops a component from being built with no module, which every factory would otherwise
      // receive as null.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once, so the check in build only catches a module that was never set.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
