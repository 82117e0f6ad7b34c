/*
 * Creates a new SettingPresenter on each get(). It pulls a RetrofitHelper from the provider,
 * passes it to the constructor and then runs the members injector on the result. The static create
 * method only wraps the constructor.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  /**
   * Runs on each presenter after it is constructed.
   */
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Active only when the JVM runs with assertions enabled; otherwise a null is kept as given.
    assert settingPresenterMembersInjector != null;
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SettingPresenter get() {
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector, new SettingPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SettingPresenter_Factory(settingPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
