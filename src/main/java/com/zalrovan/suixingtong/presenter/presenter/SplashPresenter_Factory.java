/*
 * Each get() constructs a new SplashPresenter from the RetrofitHelper the provider returns. It
 * then hands the presenter to the members injector before returning it. create just forwards its
 * two arguments to the constructor.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Finishes each new presenter after the constructor has run.
   */
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Checked only with assertions on; without them a null argument is stored unchecked.
    assert splashPresenterMembersInjector != null;
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SplashPresenter get() {
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector, new SplashPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SplashPresenter_Factory(splashPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
