/*
 * Supplies NewPasswordActivity with its presenter by passing a presenter provider to the shared
 * base-activity injection routine. The constructor and create only store the provider, and
 * injectMembers does the work.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.NewPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPasswordActivity_MembersInjector implements MembersInjector<NewPasswordActivity> {
  private final Provider<NewPasswordPresenter> mPersenterProvider;

  public NewPasswordActivity_MembersInjector(Provider<NewPasswordPresenter> mPersenterProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider is stored as is.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<NewPasswordActivity> create(Provider<NewPasswordPresenter> mPersenterProvider) {  
      return new NewPasswordActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(NewPasswordActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so the provider itself is handed on.
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }

}
