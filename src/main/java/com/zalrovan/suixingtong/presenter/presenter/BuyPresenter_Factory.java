/*
 * Builds BuyPresenter instances for Dagger. Each get() pulls a RetrofitHelper from the provider,
 * constructs a new presenter with it, and runs the members injector on that object before
 * returning it. create is a static shorthand for the constructor that returns the Factory type.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BuyPresenter_Factory implements Factory<BuyPresenter> {
  private final MembersInjector<BuyPresenter> buyPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public BuyPresenter_Factory(
      MembersInjector<BuyPresenter> buyPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored as given and only fails once get() uses it.
    assert buyPresenterMembersInjector != null;
    this.buyPresenterMembersInjector = buyPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public BuyPresenter get() {
    return MembersInjectors.injectMembers(
        buyPresenterMembersInjector, new BuyPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<BuyPresenter> create(
      MembersInjector<BuyPresenter> buyPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BuyPresenter_Factory(buyPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
