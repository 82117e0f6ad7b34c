/*
 * Creates NewPasswordPresenter objects for Dagger. Every get() requests a RetrofitHelper from the
 * provider, builds a new presenter around it, and applies the members injector before returning
 * it. create() constructs the factory from both dependencies.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewPasswordPresenter_Factory implements Factory<NewPasswordPresenter> {
  private final MembersInjector<NewPasswordPresenter> newPasswordPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  /**
   * Null dependencies are rejected only when Java assertions are enabled. Otherwise they are
   * stored and the first get() throws a NullPointerException.
   */
  public NewPasswordPresenter_Factory(
      MembersInjector<NewPasswordPresenter> newPasswordPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    assert newPasswordPresenterMembersInjector != null;
    this.newPasswordPresenterMembersInjector = newPasswordPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public NewPasswordPresenter get() {
    return MembersInjectors.injectMembers(
        newPasswordPresenterMembersInjector, new NewPasswordPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<NewPasswordPresenter> create(
      MembersInjector<NewPasswordPresenter> newPasswordPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new NewPasswordPresenter_Factory(newPasswordPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
