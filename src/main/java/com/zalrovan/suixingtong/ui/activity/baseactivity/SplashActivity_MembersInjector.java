/*
 * Dagger members injector for SplashActivity. create wraps a SplashPresenter provider.
 * injectMembers throws NullPointerException for a null activity, then hands the provider to
 * BaseMainActivity_MembersInjector, which sets the inherited mPersenter field. SplashActivity
 * triggers this from initInjector through mActivityComponent.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseMainActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> mPersenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mPersenterProvider) {
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> mPersenterProvider) {
    return new SplashActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMainActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
