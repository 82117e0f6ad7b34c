/*
 * Injects MainActivity's presenter for Dagger: the component builds this injector with a presenter
 * provider, and injectMembers passes the activity and that provider on to the base class's
 * injector method.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mPersenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mPersenterProvider) {
    // The check runs only when assertions are enabled; otherwise a null provider is stored.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> mPersenterProvider) {
    return new MainActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
