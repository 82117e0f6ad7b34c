/*
 * Produces BuyAffirmPresenter objects for Dagger. It constructs the presenter from a
 * RetrofitHelper drawn from the provider, then applies the members injector to the new instance
 * and returns the injected result.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BuyAffirmPresenter_Factory implements Factory<BuyAffirmPresenter> {
  private final MembersInjector<BuyAffirmPresenter> buyAffirmPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public BuyAffirmPresenter_Factory(
      MembersInjector<BuyAffirmPresenter> buyAffirmPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Both asserts are skipped unless assertions are enabled, in which case a null argument stops
    // construction here rather than failing later in get.
    assert buyAffirmPresenterMembersInjector != null;
    this.buyAffirmPresenterMembersInjector = buyAffirmPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  /**
   * A fresh presenter is built on every call; nothing is cached between calls.
   */
  @Override
  public BuyAffirmPresenter get() {
    return MembersInjectors.injectMembers(
        buyAffirmPresenterMembersInjector, new BuyAffirmPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static creation method that returns the new factory under its Factory<BuyAffirmPresenter>
   * type.
   */
  public static Factory<BuyAffirmPresenter> create(
      MembersInjector<BuyAffirmPresenter> buyAffirmPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BuyAffirmPresenter_Factory(buyAffirmPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
