/*
 * Gives a BuyActivity its BuyPresenter through Dagger. The injector stores a Provider and, for
 * each non-null activity, passes both to BaseActivity_MembersInjector.injectMPersenter, which sets
 * mPersenter.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.BuyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyActivity_MembersInjector implements MembersInjector<BuyActivity> {
  private final Provider<BuyPresenter> mPersenterProvider;

  public BuyActivity_MembersInjector(Provider<BuyPresenter> mPersenterProvider) {
    // The check runs only when the JVM has assertions enabled, so a null provider may be stored.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<BuyActivity> create(Provider<BuyPresenter> mPersenterProvider) {
    return new BuyActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(BuyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance is rejected above, so only a real activity reaches the shared base-class
    // injection.
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
