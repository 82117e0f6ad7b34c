/*
 * Creates DevVersionPresenter objects for Dagger. get() asks the provider for a RetrofitHelper on
 * every call, builds a new presenter with it, and runs the members injector on that presenter
 * before handing it out. No instance is cached here. create just forwards to the constructor.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DevVersionPresenter_Factory implements Factory<DevVersionPresenter> {
  private final MembersInjector<DevVersionPresenter> devVersionPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public DevVersionPresenter_Factory(
      MembersInjector<DevVersionPresenter> devVersionPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Both asserts are skipped unless assertions are enabled. When they are enabled, a null
    // argument is caught at construction instead of inside get().
    assert devVersionPresenterMembersInjector != null;
    this.devVersionPresenterMembersInjector = devVersionPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public DevVersionPresenter get() {
    return MembersInjectors.injectMembers(
        devVersionPresenterMembersInjector, new DevVersionPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<DevVersionPresenter> create(
      MembersInjector<DevVersionPresenter> devVersionPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new DevVersionPresenter_Factory(devVersionPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
