/*
 * Supplies the OrderPresenter to a FollowSearchActivity through Dagger's MembersInjector contract.
 * It holds a Provider and, when injectMembers is called, hands it to
 * BaseActivity_MembersInjector.injectMPersenter. The mPersenter field used by the activity is
 * declared in BaseActivity, not in the activity itself.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowSearchActivity_MembersInjector implements MembersInjector<FollowSearchActivity> {
  private final Provider<OrderPresenter> mPersenterProvider;

  public FollowSearchActivity_MembersInjector(Provider<OrderPresenter> mPersenterProvider) {
    // This check runs only when JVM assertions are enabled.
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<FollowSearchActivity> create(
      Provider<OrderPresenter> mPersenterProvider) {
    return new FollowSearchActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(FollowSearchActivity instance) {
    // A null target fails fast with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
