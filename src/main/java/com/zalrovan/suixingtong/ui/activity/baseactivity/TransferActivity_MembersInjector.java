/*
 * Dagger members injector for TransferActivity. create wraps a TransferPresenter provider.
 * injectMembers throws NullPointerException for a null activity, then delegates to
 * BaseActivity_MembersInjector, which sets the inherited mPersenter field. TransferActivity
 * triggers this from initInjector, and it must run before initView issues any presenter request.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.TransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferActivity_MembersInjector implements MembersInjector<TransferActivity> {
  private final Provider<TransferPresenter> mPersenterProvider;

  public TransferActivity_MembersInjector(Provider<TransferPresenter> mPersenterProvider) {
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<TransferActivity> create(
      Provider<TransferPresenter> mPersenterProvider) {
    return new TransferActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(TransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
