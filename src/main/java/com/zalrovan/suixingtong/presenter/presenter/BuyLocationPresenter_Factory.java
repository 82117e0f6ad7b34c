/*
 * Creates BuyLocationPresenter instances for Dagger. get pulls a RetrofitHelper from its provider,
 * passes it to the constructor, and then runs the members injector on the new presenter before
 * returning it to the caller.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BuyLocationPresenter_Factory implements Factory<BuyLocationPresenter> {
  private final MembersInjector<BuyLocationPresenter> buyLocationPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public BuyLocationPresenter_Factory(
      MembersInjector<BuyLocationPresenter> buyLocationPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // With assertions disabled these checks do nothing, and a null dependency only shows up as an
    // exception inside get.
    assert buyLocationPresenterMembersInjector != null;
    this.buyLocationPresenterMembersInjector = buyLocationPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  /**
   * The members injector runs after construction, so any member injection happens after the
   * constructor has stored the RetrofitHelper.
   */
  @Override
  public BuyLocationPresenter get() {
    return MembersInjectors.injectMembers(
        buyLocationPresenterMembersInjector, new BuyLocationPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static creation method that pairs the members injector with the RetrofitHelper provider in a
   * new factory.
   */
  public static Factory<BuyLocationPresenter> create(
      MembersInjector<BuyLocationPresenter> buyLocationPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BuyLocationPresenter_Factory(buyLocationPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
