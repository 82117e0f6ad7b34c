/*
 * Each get() makes a new TransferPresenter from a RetrofitHelper taken from the provider. The
 * members injector then runs over it, and the finished presenter is returned. create is a static
 * wrapper around the constructor.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TransferPresenter_Factory implements Factory<TransferPresenter> {
  /**
   * Completes each presenter after construction, for any members not set through the constructor.
   */
  private final MembersInjector<TransferPresenter> transferPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public TransferPresenter_Factory(
      MembersInjector<TransferPresenter> transferPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These checks do nothing unless assertions are enabled, so nulls may be stored.
    assert transferPresenterMembersInjector != null;
    this.transferPresenterMembersInjector = transferPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public TransferPresenter get() {
    return MembersInjectors.injectMembers(
        transferPresenterMembersInjector, new TransferPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<TransferPresenter> create(
      MembersInjector<TransferPresenter> transferPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Only forwards both arguments to the constructor.
    return new TransferPresenter_Factory(transferPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
