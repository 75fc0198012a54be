/*
 * Fills the injectable fields of a BaseActivity from providers, through Dagger's MembersInjector
 * interface. create and the constructor take one injector for the AppCompatActivity part and six
 * providers, checking each with an assert. injectMembers rejects a null instance, runs the base
 * injector, then sets the six fields from their providers' get() results.
 */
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

public final class BaseActivityMembersInjector
    implements MembersInjector<BaseActivity> {
  /**
   * Handles whatever AppCompatActivity itself needs; injectMembers runs it before setting any
   * BaseActivity field.
   */
  private final MembersInjector<AppCompatActivity>
      baseInjector;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<DialogManager> dialogManagerProvider;
  private final Provider<AnimationHelper> animationHelperProvider;
  /**
   * Feeds the instance's alertDialogs field.
   */
  private final Provider<DialogHelper> alertDialogsProvider;
  private final Provider<CoinManager> coinsManagerProvider;
  private final Provider<RecordSaver> recordSaverProvider;

  public BaseActivityMembersInjector(
      MembersInjector<AppCompatActivity>
          baseInjector,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<DialogHelper> alertDialogsProvider,
      Provider<CoinManager> coinsManagerProvider,
      Provider<RecordSaver> recordSaverProvider) {
    // These asserts only run when the JVM has assertions enabled. With them off, a null argument
    // is stored and only fails with a NullPointerException when injectMembers calls get() on it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert dialogManagerProvider != null;
    this.dialogManagerProvider = dialogManagerProvider;
    assert animationHelperProvider != null;
    this.animationHelperProvider = animationHelperProvider;
    assert alertDialogsProvider != null;
    this.alertDialogsProvider = alertDialogsProvider;
    assert coinsManagerProvider != null;
    this.coinsManagerProvider = coinsManagerProvider;
    assert recordSaverProvider != null;
    this.recordSaverProvider = recordSaverProvider;
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity>
          baseInjector,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<DialogHelper> alertDialogsProvider,
      Provider<CoinManager> coinsManagerProvider,
      Provider<RecordSaver> recordSaverProvider) {
    return new BaseActivityMembersInjector(
        baseInjector,
        appPreferencesProvider,
        dialogManagerProvider,
        animationHelperProvider,
        alertDialogsProvider,
        coinsManagerProvider,
        recordSaverProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null instance is rejected before the base injector or any provider runs, so a failed call
    // leaves no partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, so the AppCompatActivity part is ready before the
    // six BaseActivity fields are assigned.
    baseInjector.injectMembers(instance);
    // Whether get() yields a fresh instance depends on each provider's scope.
    instance.appPreferences = appPreferencesProvider.get();
    instance.dialogManager = dialogManagerProvider.get();
    instance.animationHelper = animationHelperProvider.get();
    instance.alertDialogs = alertDialogsProvider.get();
    instance.coinsManager = coinsManagerProvider.get();
    instance.recordSaver = recordSaverProvider.get();
  }
}
