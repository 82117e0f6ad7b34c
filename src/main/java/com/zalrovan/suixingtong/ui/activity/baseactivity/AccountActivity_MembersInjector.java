/*
 * Sets the presenter of an AccountActivity from a Provider by handing both to
 * BaseActivity_MembersInjector.injectMPersenter, and create is a static factory for the same
 * object. A null activity is rejected with a NullPointerException before any field is touched.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<AccountPresenter> mPersenterProvider;

  public AccountActivity_MembersInjector(Provider<AccountPresenter> mPersenterProvider) {
    // This is checked only when the JVM runs with assertions enabled.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<AccountActivity> create(Provider<AccountPresenter> mPersenterProvider) {
      return new AccountActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
