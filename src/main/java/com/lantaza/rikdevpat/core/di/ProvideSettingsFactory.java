/*
 * Adapts AppModule.provideDialogManager to a Provider for DaggerAppComponent's injectors.
 */
package com.lantaza.rikdevpat.core.di;

import com.lantaza.rikdevpat.core.dialog.DialogManager;

import dagger.internal.Factory;

public final class ProvideSettingsFactory implements Factory<DialogManager> {
  private final AppModule module;

  public ProvideSettingsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<DialogManager> create(AppModule module) {
    return new ProvideSettingsFactory(module);
  }

  @Override
  public DialogManager get() {
    // The module returns DialogManager.getInstance() here rather than building a new object.
    DialogManager result = module.provideDialogManager();
    // A null result throws here instead of being injected.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
