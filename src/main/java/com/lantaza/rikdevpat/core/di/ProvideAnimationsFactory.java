/*
 * Adapts AppModule.provideAnimationHelper to the Provider interface that DaggerAppComponent passes
 * to its injectors.
 */
package com.lantaza.rikdevpat.core.di;

import com.lantaza.rikdevpat.core.dialog.AnimationHelper;

import dagger.internal.Factory;

public final class ProvideAnimationsFactory implements Factory<AnimationHelper> {
  private final AppModule module;

  public ProvideAnimationsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<AnimationHelper> create(AppModule module) {
    return new ProvideAnimationsFactory(module);
  }

  @Override
  public AnimationHelper get() {
    // Calls the module on every get, so each injection receives a new AnimationHelper.
    AnimationHelper result = module.provideAnimationHelper();
    // A null result fails here instead of reaching an injected field.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
