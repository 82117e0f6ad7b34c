/*
 * Supplies ScanningPresenter instances. Each get() takes a RetrofitHelper from the provider,
 * creates a fresh presenter and lets the members injector finish it. Two calls therefore return
 * two separate presenters.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScanningPresenter_Factory implements Factory<ScanningPresenter> {
  /**
   * Applied to each new presenter after construction, for members injected outside the
   * constructor.
   */
  private final MembersInjector<ScanningPresenter> scanningPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ScanningPresenter_Factory(
      MembersInjector<ScanningPresenter> scanningPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Null checks that only take effect when assertions are switched on.
    assert scanningPresenterMembersInjector != null;
    this.scanningPresenterMembersInjector = scanningPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ScanningPresenter get() {
    return MembersInjectors.injectMembers(
        scanningPresenterMembersInjector, new ScanningPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<ScanningPresenter> create(
      MembersInjector<ScanningPresenter> scanningPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Static entry point that just forwards both arguments to the constructor.
    return new ScanningPresenter_Factory(scanningPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
