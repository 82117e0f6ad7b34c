/*
 * Dagger factory for TravelModule.provideRetrofitHelper. get asks the module on each call, which
 * builds a new helper unless the component caches it, and rejects null.
 */
package com.zalrovan.suixingtong.common.component.module;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TravelModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private final TravelModule module;

  public TravelModule_ProvideRetrofitHelperFactory(TravelModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public RetrofitHelper get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitHelper> create(TravelModule module) {
    return new TravelModule_ProvideRetrofitHelperFactory(module);
  }
}
