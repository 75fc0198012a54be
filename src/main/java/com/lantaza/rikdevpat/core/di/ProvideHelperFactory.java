/*
 * Adapts AppModule.provideDialogHelper to a Provider for DaggerAppComponent's injectors.
 */
package com.lantaza.rikdevpat.core.di;

import com.lantaza.rikdevpat.core.dialog.DialogHelper;

import dagger.internal.Factory;

public final class ProvideHelperFactory implements Factory<DialogHelper> {
  private final AppModule module;

  public ProvideHelperFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<DialogHelper> create(AppModule module) {
    return new ProvideHelperFactory(module);
  }

  @Override
  public DialogHelper get() {
    // Each get calls the module again, so every injection gets a new DialogHelper.
    DialogHelper result = module.provideDialogHelper();
    // A null result from the module fails here rather than being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
