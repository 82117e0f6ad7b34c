/*
 * Builds VipEarningsPresenter instances for Dagger. Each get() takes a RetrofitHelper from the
 * provider, constructs a new presenter with it, and applies the members injector before returning
 * it.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VipEarningsPresenter_Factory implements Factory<VipEarningsPresenter> {
  private final MembersInjector<VipEarningsPresenter> vipEarningsPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public VipEarningsPresenter_Factory(
      MembersInjector<VipEarningsPresenter> vipEarningsPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts reject null only when assertions are enabled; otherwise a null value is kept
    // as given.
    assert vipEarningsPresenterMembersInjector != null;
    this.vipEarningsPresenterMembersInjector = vipEarningsPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public VipEarningsPresenter get() {
    return MembersInjectors.injectMembers(
        vipEarningsPresenterMembersInjector,
        new VipEarningsPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static factory method that does nothing beyond calling the constructor with both arguments.
   */
  public static Factory<VipEarningsPresenter> create(
      MembersInjector<VipEarningsPresenter> vipEarningsPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new VipEarningsPresenter_Factory(
        vipEarningsPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
