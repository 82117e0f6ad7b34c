/*
 * Supplies AutoPresenter for Dagger. The RetrofitHelper provider builds the presenter, and the
 * members injector then fills any injected members before the object is handed out.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AutoPresenter_Factory implements Factory<AutoPresenter> {
  private final MembersInjector<AutoPresenter> autoPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AutoPresenter_Factory(
      MembersInjector<AutoPresenter> autoPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Null checks run only with assertions enabled; without them, a null injector or provider is
    // kept and fails once get is called.
    assert autoPresenterMembersInjector != null;
    this.autoPresenterMembersInjector = autoPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  /**
   * Each call builds a new presenter, with a RetrofitHelper taken from the provider at that
   * moment.
   */
  @Override
  public AutoPresenter get() {
    return MembersInjectors.injectMembers(
        autoPresenterMembersInjector, new AutoPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static creation method that wraps the two dependencies in a new factory.
   */
  public static Factory<AutoPresenter> create(
      MembersInjector<AutoPresenter> autoPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AutoPresenter_Factory(autoPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
