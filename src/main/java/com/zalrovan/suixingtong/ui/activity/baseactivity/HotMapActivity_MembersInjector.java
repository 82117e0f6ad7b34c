package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.HotMapMainActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.HotMapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a HotMapActivity. It passes the activity and its HotMapPresenter provider
 * to HotMapMainActivity_MembersInjector.injectMPersenter rather than to the BaseActivity injector.
 */
public final class HotMapActivity_MembersInjector implements MembersInjector<HotMapActivity> {
  private final Provider<HotMapPresenter> mPersenterProvider;

  public HotMapActivity_MembersInjector(Provider<HotMapPresenter> mPersenterProvider) {
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<HotMapActivity> create(Provider<HotMapPresenter> mPersenterProvider) {
    return new HotMapActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(HotMapActivity instance) {
    // Fails fast with an explicit message instead of failing later inside the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    HotMapMainActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
