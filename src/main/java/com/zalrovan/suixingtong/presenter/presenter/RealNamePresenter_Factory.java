/*
 * Produces RealNamePresenter instances for Dagger. It stores a members injector and a
 * RetrofitHelper provider. get constructs a presenter from a newly provided helper and then
 * applies member injection. create is the static route to a new factory over the same two
 * dependencies.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RealNamePresenter_Factory implements Factory<RealNamePresenter> {
  private final MembersInjector<RealNamePresenter> realNamePresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public RealNamePresenter_Factory(
      MembersInjector<RealNamePresenter> realNamePresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These null checks are active only when assertions are enabled; otherwise a null argument is
    // kept and fails later, when get runs.
    assert realNamePresenterMembersInjector != null;
    this.realNamePresenterMembersInjector = realNamePresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public RealNamePresenter get() {
    // Every call builds a new presenter; the provider is asked for a helper on each call as well.
    return MembersInjectors.injectMembers(
        realNamePresenterMembersInjector, new RealNamePresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * This only delegates to the constructor and returns the result as the Factory interface.
   */
  public static Factory<RealNamePresenter> create(
      MembersInjector<RealNamePresenter> realNamePresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new RealNamePresenter_Factory(realNamePresenterMembersInjector, mRetrofitHelperProvider);
  }
}
