/*
 * Builds VipHisEarningsPresenter instances for Dagger. Each get() reads a RetrofitHelper from the
 * provider, constructs a fresh presenter with it, then applies the members injector and returns
 * that same presenter.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VipHisEarningsPresenter_Factory implements Factory<VipHisEarningsPresenter> {
  private final MembersInjector<VipHisEarningsPresenter> vipHisEarningsPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public VipHisEarningsPresenter_Factory(
      MembersInjector<VipHisEarningsPresenter> vipHisEarningsPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts guard against null only when the JVM enables assertions; otherwise a null
    // value is stored and fails later.
    assert vipHisEarningsPresenterMembersInjector != null;
    this.vipHisEarningsPresenterMembersInjector = vipHisEarningsPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public VipHisEarningsPresenter get() {
    return MembersInjectors.injectMembers(
        vipHisEarningsPresenterMembersInjector,
        new VipHisEarningsPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static factory that simply calls the constructor with the same injector and provider.
   */
  public static Factory<VipHisEarningsPresenter> create(
      MembersInjector<VipHisEarningsPresenter> vipHisEarningsPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new VipHisEarningsPresenter_Factory(
        vipHisEarningsPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
