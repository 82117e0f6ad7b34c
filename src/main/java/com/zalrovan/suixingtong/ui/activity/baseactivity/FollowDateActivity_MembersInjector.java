/*
 * Gives FollowDateActivity its presenter: the provider passed at construction goes to
 * BaseActivity_MembersInjector.injectMPersenter, which fills the mPersenter field used by initView
 * and the click handlers. A null activity throws NullPointerException; a null provider is caught
 * by the assert only when assertions are enabled.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.UpLoadFilesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowDateActivity_MembersInjector implements MembersInjector<FollowDateActivity> {
  private final Provider<UpLoadFilesPresenter> mPersenterProvider;
  public FollowDateActivity_MembersInjector(Provider<UpLoadFilesPresenter> mPersenterProvider) {  
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }
  public static MembersInjector<FollowDateActivity> create(Provider<UpLoadFilesPresenter> mPersenterProvider) {
      return new FollowDateActivity_MembersInjector(mPersenterProvider);
      }
  @Override
  public void injectMembers(FollowDateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
