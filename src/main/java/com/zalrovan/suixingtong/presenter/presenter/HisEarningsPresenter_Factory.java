/*
 * Supplies HisEarningsPresenter objects to Dagger. get() asks the RetrofitHelper provider for a
 * helper, constructs a fresh presenter with it, and applies the members injector to that presenter
 * before returning it. Each call therefore yields a new instance.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HisEarningsPresenter_Factory implements Factory<HisEarningsPresenter> {
  private final MembersInjector<HisEarningsPresenter> hisEarningsPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  /**
   * The null checks are assert statements, so they run only when Java assertions are enabled. With
   * assertions off, a null argument is kept and fails at the first get().
   */
  public HisEarningsPresenter_Factory(
      MembersInjector<HisEarningsPresenter> hisEarningsPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    assert hisEarningsPresenterMembersInjector != null;
    this.hisEarningsPresenterMembersInjector = hisEarningsPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public HisEarningsPresenter get() {
    return MembersInjectors.injectMembers(
        hisEarningsPresenterMembersInjector, new HisEarningsPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<HisEarningsPresenter> create(
      MembersInjector<HisEarningsPresenter> hisEarningsPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new HisEarningsPresenter_Factory(hisEarningsPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
