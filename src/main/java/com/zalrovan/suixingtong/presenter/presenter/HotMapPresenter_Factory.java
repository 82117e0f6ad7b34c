/*
 * Creates HotMapPresenter objects for Dagger. On each get() it fetches a RetrofitHelper from its
 * provider, constructs a new presenter, and runs the members injector on it before handing it
 * back. create() wraps the two dependencies in a new factory.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HotMapPresenter_Factory implements Factory<HotMapPresenter> {
  private final MembersInjector<HotMapPresenter> hotMapPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  /**
   * The asserts take effect only with Java assertions enabled, so null dependencies are not
   * otherwise rejected here.
   */
  public HotMapPresenter_Factory(
      MembersInjector<HotMapPresenter> hotMapPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    assert hotMapPresenterMembersInjector != null;
    this.hotMapPresenterMembersInjector = hotMapPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public HotMapPresenter get() {
    return MembersInjectors.injectMembers(
        hotMapPresenterMembersInjector, new HotMapPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<HotMapPresenter> create(
      MembersInjector<HotMapPresenter> hotMapPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new HotMapPresenter_Factory(hotMapPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
