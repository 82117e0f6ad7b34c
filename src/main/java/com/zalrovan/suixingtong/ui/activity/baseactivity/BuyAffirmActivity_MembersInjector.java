/*
 * Supplies a BuyAffirmActivity with its presenter: create wraps a Provider, and injectMembers
 * passes the instance and that provider to BaseActivity_MembersInjector.injectMPersenter, which
 * sets mPersenter. A null instance raises NullPointerException; the constructor's provider check
 * only runs when assertions are enabled.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.BuyAffirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyAffirmActivity_MembersInjector implements MembersInjector<BuyAffirmActivity> {
  private final Provider<BuyAffirmPresenter> mPersenterProvider;

  public BuyAffirmActivity_MembersInjector(Provider<BuyAffirmPresenter> mPersenterProvider) {
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<BuyAffirmActivity> create(
      Provider<BuyAffirmPresenter> mPersenterProvider) {
    return new BuyAffirmActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(BuyAffirmActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
