/*
 * Creates RechargePresenter instances for Dagger. It keeps a members injector and a RetrofitHelper
 * provider. get builds a presenter around a provided helper and then applies member injection to
 * it. The static create method returns a new factory over the same two dependencies.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final MembersInjector<RechargePresenter> rechargePresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These null checks take effect only with assertions enabled; without them a null dependency
    // is accepted here and fails on the first get.
    assert rechargePresenterMembersInjector != null;
    this.rechargePresenterMembersInjector = rechargePresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public RechargePresenter get() {
    // The presenter is constructed first and member-injected second, and each call returns a
    // separate instance.
    return MembersInjectors.injectMembers(
        rechargePresenterMembersInjector, new RechargePresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * This is a static alternative to the constructor and returns the factory through its Factory
   * interface type.
   */
  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new RechargePresenter_Factory(rechargePresenterMembersInjector, mRetrofitHelperProvider);
  }
}
