package com.lantaza.rikdevpat.activity;

import android.support.v7.app.AppCompatActivity;
import com.lantaza.rikdevpat.core.RecordSaver;
import com.lantaza.rikdevpat.core.dialog.AnimationHelper;
import com.lantaza.rikdevpat.core.dialog.AppPreferences;
import com.lantaza.rikdevpat.core.dialog.CoinManager;
import com.lantaza.rikdevpat.core.dialog.DialogHelper;
import com.lantaza.rikdevpat.core.dialog.DialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseActivity fields from Dagger providers once the superclass injector has run.
 */
public final class BaseActivityMembersInjector
    implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity>
      baseInjector;
  private final Provider<AppPreferences> sessionProvider;
  private final Provider<DialogManager> injectorProvider;
  private final Provider<AnimationHelper> animationProvider;
  private final Provider<DialogHelper> dialogProvider;
  private final Provider<CoinManager> settingsProvider;
  private final Provider<RecordSaver> offerProvider;

  public BaseActivityMembersInjector(
      MembersInjector<AppCompatActivity>
          baseInjector,
      Provider<AppPreferences> sessionProvider,
      Provider<DialogManager> injectorProvider,
      Provider<AnimationHelper> animationProvider,
      Provider<DialogHelper> dialogProvider,
      Provider<CoinManager> settingsProvider,
      Provider<RecordSaver> offerProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider is stored and
    // surfaces only at injection time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert injectorProvider != null;
    this.injectorProvider = injectorProvider;
    assert animationProvider != null;
    this.animationProvider = animationProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert offerProvider != null;
    this.offerProvider = offerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity>
          baseInjector,
      Provider<AppPreferences> sessionProvider,
      Provider<DialogManager> injectorProvider,
      Provider<AnimationHelper> animationProvider,
      Provider<DialogHelper> dialogProvider,
      Provider<CoinManager> settingsProvider,
      Provider<RecordSaver> offerProvider) {
    return new BaseActivityMembersInjector(
        baseInjector,
        sessionProvider,
        injectorProvider,
        animationProvider,
        dialogProvider,
        settingsProvider,
        offerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then the fields of this class.
    baseInjector.injectMembers(instance);
    // Provider names differ from the fields they fill: injectorProvider sets analytics,
    // animationProvider sets intentLauncher, dialogProvider sets alertDialogs, settingsProvider
    // sets coinsManager, and offerProvider sets appServices. Whether get() yields a fresh instance
    // depends on each provider's scope.
    instance.appPreferences = sessionProvider.get();
    instance.analytics = injectorProvider.get();
    instance.intentLauncher = animationProvider.get();
    instance.alertDialogs = dialogProvider.get();
    instance.coinsManager = settingsProvider.get();
    instance.appServices = offerProvider.get();
  }
}
