/*
 * Dagger members injector for BenDiFragment: it keeps a PackagesPresenter provider, and
 * injectMembers hands it to BaseFragment_MembersInjector.injectMPersenter, which sets the
 * fragment's presenter field.
 */
package com.zalrovan.suixingtong.ui.fragment;

import com.zalrovan.suixingtong.common.base.BaseFragment_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.PackagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BenDiFragment_MembersInjector implements MembersInjector<BenDiFragment> {
  private final Provider<PackagesPresenter> mPersenterProvider;

  public BenDiFragment_MembersInjector(Provider<PackagesPresenter> mPersenterProvider) {
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<BenDiFragment> create(
      Provider<PackagesPresenter> mPersenterProvider) {
    return new BenDiFragment_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(BenDiFragment instance) {
    // A null instance is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPersenter(instance, mPersenterProvider);
  }
}
