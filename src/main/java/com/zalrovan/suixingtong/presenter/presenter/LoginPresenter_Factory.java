/*
 * Produces LoginPresenter objects for Dagger. Every get() obtains a RetrofitHelper from the
 * provider, builds a new LoginPresenter with it, and lets the members injector fill any injectable
 * members before the presenter is returned.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  /**
   * Null arguments are caught here only when Java assertions are enabled. Otherwise the first
   * get() throws a NullPointerException.
   */
  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  /**
   * Builds a new presenter on every call, and this class caches no instance.
   */
  @Override
  public LoginPresenter get() {
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
