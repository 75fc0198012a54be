/*
 * Adapts AppModule.provideCoinManager to a Provider for DaggerAppComponent's injectors.
 */
package com.lantaza.rikdevpat.core.di;

import com.lantaza.rikdevpat.core.dialog.CoinManager;

import dagger.internal.Factory;

public final class ProvideCoinManagerFactory implements Factory<CoinManager> {
  private final AppModule module;

  public ProvideCoinManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<CoinManager> create(AppModule module) {
    return new ProvideCoinManagerFactory(module);
  }

  @Override
  public CoinManager get() {
    // Repeated gets return the same CoinManager, because the module takes it from the shared
    // getInstance.
    CoinManager result = module.provideCoinManager();
    // A null result throws here instead of being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
