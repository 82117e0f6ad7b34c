/*
 * Builds UpLoadFilesPresenter instances for Dagger. Each get() reads a RetrofitHelper from its
 * provider, constructs a new presenter with it, then runs the members injector on that presenter
 * before returning it.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpLoadFilesPresenter_Factory implements Factory<UpLoadFilesPresenter> {
  private final MembersInjector<UpLoadFilesPresenter> upLoadFilesPresenterMembersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public UpLoadFilesPresenter_Factory(
      MembersInjector<UpLoadFilesPresenter> upLoadFilesPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null argument is stored unchecked.
    assert upLoadFilesPresenterMembersInjector != null;
    this.upLoadFilesPresenterMembersInjector = upLoadFilesPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public UpLoadFilesPresenter get() {
    return MembersInjectors.injectMembers(
        upLoadFilesPresenterMembersInjector,
        new UpLoadFilesPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same two
   * arguments.
   */
  public static Factory<UpLoadFilesPresenter> create(
      MembersInjector<UpLoadFilesPresenter> upLoadFilesPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new UpLoadFilesPresenter_Factory(
        upLoadFilesPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
