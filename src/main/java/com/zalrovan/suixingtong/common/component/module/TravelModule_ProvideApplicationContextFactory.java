/*
 * Dagger factory for TravelModule.provideApplicationContext. get asks the module on each call and
 * turns a null result into NullPointerException, and create wraps the constructor.
 */
package com.zalrovan.suixingtong.common.component.module;

import com.zalrovan.suixingtong.common.support.TravelApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TravelModule_ProvideApplicationContextFactory implements Factory<TravelApplication> {
  private final TravelModule module;

  public TravelModule_ProvideApplicationContextFactory(TravelModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TravelApplication get() {
    return Preconditions.checkNotNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TravelApplication> create(TravelModule module) {
    return new TravelModule_ProvideApplicationContextFactory(module);
  }
}
