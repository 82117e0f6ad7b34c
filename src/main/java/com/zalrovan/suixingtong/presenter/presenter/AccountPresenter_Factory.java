/*
 * Builds AccountPresenter instances for Dagger. get asks the provider for a RetrofitHelper,
 * constructs the presenter with it, then runs the members injector on the new object before
 * returning it.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final MembersInjector<AccountPresenter> accountPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AccountPresenter_Factory(
      MembersInjector<AccountPresenter> accountPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts reject null only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later, inside get.
    assert accountPresenterMembersInjector != null;
    this.accountPresenterMembersInjector = accountPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public AccountPresenter get() {
    return MembersInjectors.injectMembers(
        accountPresenterMembersInjector, new AccountPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static entry point that returns the factory typed as Factory<AccountPresenter>.
   */
  public static Factory<AccountPresenter> create(
      MembersInjector<AccountPresenter> accountPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AccountPresenter_Factory(accountPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
