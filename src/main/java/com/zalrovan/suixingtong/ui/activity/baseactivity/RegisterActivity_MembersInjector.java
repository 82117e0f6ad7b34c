/*
 * Supplies RegisterActivity's dependencies: given a RegisterPresenter provider, injectMembers
 * rejects a null activity and hands the presenter slot to BaseActivity_MembersInjector.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> mPersenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> mPersenterProvider) {  
    // assert is checked only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at injection.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenter> mPersenterProvider) {
    return new RegisterActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // RegisterActivity adds no injected fields of its own, so only the base class's mPersenter is
    // filled from the provider.
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
