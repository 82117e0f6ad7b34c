/*
 * Supplies an EarningsActivity with its presenter. The injector is built around a presenter
 * provider, through create or the constructor. injectMembers then hands the activity and provider
 * to the base-class injector, which sets mPersenter. A null activity is rejected before anything
 * is touched.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.EarningsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarningsActivity_MembersInjector implements MembersInjector<EarningsActivity> {
  private final Provider<EarningsPresenter> mPersenterProvider;

  public EarningsActivity_MembersInjector(Provider<EarningsPresenter> mPersenterProvider) {
    // The assert only has an effect when Java assertions are enabled, so a null provider may
    // otherwise be stored silently.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<EarningsActivity> create(
      Provider<EarningsPresenter> mPersenterProvider) {
    return new EarningsActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(EarningsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
