/*
 * Fills the presenter field of DevVersionActivity from a Provider, handing the work to
 * BaseActivity_MembersInjector, which owns that field.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.DevVersionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevVersionActivity_MembersInjector
    implements MembersInjector<DevVersionActivity> {
  private final Provider<DevVersionPresenter> mPersenterProvider;

  public DevVersionActivity_MembersInjector(Provider<DevVersionPresenter> mPersenterProvider) {
    // The assert only runs when assertions are enabled, so it gives no null check in normal
    // builds.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<DevVersionActivity> create(
      Provider<DevVersionPresenter> mPersenterProvider) {
    return new DevVersionActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(DevVersionActivity instance) {
    // A null target fails fast instead of failing inside the delegated injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
