/*
 * Injects SettingActivity's presenter field from a Provider by delegating to BaseActivity's member
 * injector, and create is a plain factory for it. The provider is checked only by an assert, so
 * the check runs only when assertions are enabled.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> mPersenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> mPersenterProvider) {  
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> mPersenterProvider) {  
      return new SettingActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is declared in BaseActivity, so injection goes through that class's
    // static helper.
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }

}
