package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.HisEarningsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a HisEarningsActivity. It keeps the HisEarningsPresenter provider and, in
 * injectMembers, hands the activity and provider to BaseActivity_MembersInjector.injectMPersenter.
 */
public final class HisEarningsActivity_MembersInjector implements MembersInjector<HisEarningsActivity> {
  private final Provider<HisEarningsPresenter> mPersenterProvider;

  public HisEarningsActivity_MembersInjector(Provider<HisEarningsPresenter> mPersenterProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider is stored without
    // error.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<HisEarningsActivity> create(
      Provider<HisEarningsPresenter> mPersenterProvider) {
    return new HisEarningsActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(HisEarningsActivity instance) {
    // A null activity is rejected before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
