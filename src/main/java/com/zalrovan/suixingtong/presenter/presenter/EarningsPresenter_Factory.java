/*
 * Produces EarningsPresenter instances. The constructor stores the members injector and the
 * RetrofitHelper provider. Every get() builds a new presenter from a freshly requested
 * RetrofitHelper, then passes it through the members injector. create is a static alias for the
 * constructor that returns the Factory interface type.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EarningsPresenter_Factory implements Factory<EarningsPresenter> {
  private final MembersInjector<EarningsPresenter> earningsPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public EarningsPresenter_Factory(
      MembersInjector<EarningsPresenter> earningsPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // This is only enforced when assertions are enabled. Otherwise a null is stored and shows up
    // when get() is called.
    assert earningsPresenterMembersInjector != null;
    this.earningsPresenterMembersInjector = earningsPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public EarningsPresenter get() {
    return MembersInjectors.injectMembers(
        earningsPresenterMembersInjector, new EarningsPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<EarningsPresenter> create(
      MembersInjector<EarningsPresenter> earningsPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new EarningsPresenter_Factory(earningsPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
