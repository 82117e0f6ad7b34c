/*
 * Builds MyLocationPresenter objects for Dagger. On each get() it takes a RetrofitHelper from the
 * provider, passes it to a new presenter's constructor, then runs the members injector over that
 * presenter and returns it. create() is a static shortcut to the constructor.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyLocationPresenter_Factory implements Factory<MyLocationPresenter> {
  private final MembersInjector<MyLocationPresenter> myLocationPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  /**
   * The two null checks are asserts, effective only with Java assertions enabled. Otherwise a null
   * is kept and fails at the first get().
   */
  public MyLocationPresenter_Factory(
      MembersInjector<MyLocationPresenter> myLocationPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    assert myLocationPresenterMembersInjector != null;
    this.myLocationPresenterMembersInjector = myLocationPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MyLocationPresenter get() {
    return MembersInjectors.injectMembers(
        myLocationPresenterMembersInjector, new MyLocationPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<MyLocationPresenter> create(
      MembersInjector<MyLocationPresenter> myLocationPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MyLocationPresenter_Factory(myLocationPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
