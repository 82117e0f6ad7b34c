/*
 * Builds FollowSearchPresenter objects. get() fetches a RetrofitHelper from the provider,
 * constructs a new presenter with it, and applies the members injector before returning, so each
 * call yields a distinct instance. create wraps the constructor and returns the result typed as a
 * Factory.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowSearchPresenter_Factory implements Factory<FollowSearchPresenter> {
  private final MembersInjector<FollowSearchPresenter> followSearchPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FollowSearchPresenter_Factory(
      MembersInjector<FollowSearchPresenter> followSearchPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // These asserts guard against null arguments only when assertions are enabled. With them off,
    // a null is kept and fails once get() uses it.
    assert followSearchPresenterMembersInjector != null;
    this.followSearchPresenterMembersInjector = followSearchPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FollowSearchPresenter get() {
    return MembersInjectors.injectMembers(
        followSearchPresenterMembersInjector,
        new FollowSearchPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<FollowSearchPresenter> create(
      MembersInjector<FollowSearchPresenter> followSearchPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FollowSearchPresenter_Factory(
        followSearchPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
