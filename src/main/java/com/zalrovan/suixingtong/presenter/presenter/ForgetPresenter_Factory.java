/*
 * Builds ForgetPresenter instances for Dagger. Each get() takes a RetrofitHelper from the
 * provider, passes it to the constructor, then runs the members injector over the new object
 * before returning it. The static create method is the entry point that wires the two dependencies
 * into a factory.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPresenter_Factory implements Factory<ForgetPresenter> {
  private final MembersInjector<ForgetPresenter> forgetPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  /**
   * Both arguments are checked for null only when Java assertions are enabled. Otherwise a null
   * argument is stored as is and surfaces as a NullPointerException on the first get().
   */
  public ForgetPresenter_Factory(MembersInjector<ForgetPresenter> forgetPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    assert forgetPresenterMembersInjector != null;
    this.forgetPresenterMembersInjector = forgetPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ForgetPresenter get() {
    return MembersInjectors.injectMembers(
        forgetPresenterMembersInjector, new ForgetPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<ForgetPresenter> create(
      MembersInjector<ForgetPresenter> forgetPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ForgetPresenter_Factory(forgetPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
