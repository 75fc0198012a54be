/*
 * Adapts AppModule.provideRecordSaver to a Provider for DaggerAppComponent's injectors.
 */
package com.lantaza.rikdevpat.core.di;

import com.lantaza.rikdevpat.core.RecordSaver;

import dagger.internal.Factory;

public final class ProvideRepositoryFactory implements Factory<RecordSaver> {
  private final AppModule module;

  public ProvideRepositoryFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<RecordSaver> create(AppModule module) {
    return new ProvideRepositoryFactory(module);
  }

  @Override
  public RecordSaver get() {
    // Each get builds a new RecordSaver through the module.
    RecordSaver result = module.provideRecordSaver();
    // A null result fails here with NullPointerException instead of being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
