/*
 * Adapts AppModule.providePrefs to a Provider for DaggerAppComponent's injectors.
 */
package com.lantaza.rikdevpat.core.di;

import com.lantaza.rikdevpat.core.dialog.AppPreferences;

import dagger.internal.Factory;

public final class ProvidePrefsFactory implements Factory<AppPreferences> {
  private final AppModule module;

  public ProvidePrefsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<AppPreferences> create(AppModule module) {
    return new ProvidePrefsFactory(module);
  }

  @Override
  public AppPreferences get() {
    // Each get builds a new AppPreferences, but all of them open the same preferences store, so
    // stored values are shared.
    AppPreferences result = module.providePrefs();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
