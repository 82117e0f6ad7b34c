/*
 * Creates PackagesPresenter instances for Dagger. It holds a members injector and a RetrofitHelper
 * provider. get builds a new presenter around a provided helper and runs member injection on it.
 * The static create method constructs the factory from those same two dependencies.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PackagesPresenter_Factory implements Factory<PackagesPresenter> {
  private final MembersInjector<PackagesPresenter> packagesPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public PackagesPresenter_Factory(
      MembersInjector<PackagesPresenter> packagesPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These null checks run only when assertions are enabled; without them a null provider is
    // stored and fails only when get calls it.
    assert packagesPresenterMembersInjector != null;
    this.packagesPresenterMembersInjector = packagesPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public PackagesPresenter get() {
    // Constructor injection happens first and member injection second; each get call returns a
    // distinct presenter.
    return MembersInjectors.injectMembers(
        packagesPresenterMembersInjector, new PackagesPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * This is a static shortcut for the constructor that returns the Factory interface type instead
   * of the concrete class.
   */
  public static Factory<PackagesPresenter> create(
      MembersInjector<PackagesPresenter> packagesPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new PackagesPresenter_Factory(packagesPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
