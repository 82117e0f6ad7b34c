/*
 * Supplies OrderPresenter instances to Dagger. Each get call builds a presenter around a
 * RetrofitHelper taken from the provider, then runs the members injector on it before returning
 * it. create is the static entry point that wraps both dependencies in a new factory.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final MembersInjector<OrderPresenter> orderPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public OrderPresenter_Factory(
      MembersInjector<OrderPresenter> orderPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as is and fails later, in get.
    assert orderPresenterMembersInjector != null;
    this.orderPresenterMembersInjector = orderPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public OrderPresenter get() {
    // Each call builds a fresh presenter and asks the provider again, so whether presenters share
    // one helper depends on the provider's scope.
    return MembersInjectors.injectMembers(
        orderPresenterMembersInjector, new OrderPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<OrderPresenter> create(
      MembersInjector<OrderPresenter> orderPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new OrderPresenter_Factory(orderPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
