/*
 * Builds PackOrdersPresenter objects for Dagger. The constructor keeps a members injector and a
 * RetrofitHelper provider. get creates a presenter from a freshly provided helper and passes it
 * through the injector. create only wraps both dependencies in a new factory, so callers never use
 * the constructor directly.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PackOrdersPresenter_Factory implements Factory<PackOrdersPresenter> {
  private final MembersInjector<PackOrdersPresenter> packOrdersPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public PackOrdersPresenter_Factory(
      MembersInjector<PackOrdersPresenter> packOrdersPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These assert statements check for null only when assertions are enabled at runtime;
    // otherwise nulls are accepted here and surface when get is called.
    assert packOrdersPresenterMembersInjector != null;
    this.packOrdersPresenterMembersInjector = packOrdersPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public PackOrdersPresenter get() {
    // The constructor receives the helper first, and the members injector runs on the finished
    // object second, so any injected fields are filled after construction.
    return MembersInjectors.injectMembers(
        packOrdersPresenterMembersInjector,
        new PackOrdersPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * This is equivalent to calling the constructor and exists as a static creation point that
   * returns the Factory interface type.
   */
  public static Factory<PackOrdersPresenter> create(
      MembersInjector<PackOrdersPresenter> packOrdersPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new PackOrdersPresenter_Factory(
        packOrdersPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
