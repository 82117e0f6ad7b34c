/*
 * Gives BuyLocationActivity its presenter. It holds a Provider of BuyLocationPresenter, and
 * injectMembers hands the activity and that provider to
 * BaseActivity_MembersInjector.injectMPersenter, which sets the mPersenter field that initView
 * then uses. Instances come from create. A null activity throws NullPointerException, and a null
 * provider trips the assert when assertions are enabled.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.BuyLocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyLocationActivity_MembersInjector implements MembersInjector<BuyLocationActivity> {
  private final Provider<BuyLocationPresenter> mPersenterProvider;

  public BuyLocationActivity_MembersInjector(Provider<BuyLocationPresenter> mPersenterProvider) {  
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<BuyLocationActivity> create(Provider<BuyLocationPresenter> mPersenterProvider) {
      return new BuyLocationActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(BuyLocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }

}
