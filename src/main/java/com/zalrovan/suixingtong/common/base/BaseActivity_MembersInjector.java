/*
 * Fills the mPersenter field of a BaseActivity from a Provider, so an injecting component can set
 * the presenter after the activity exists. The create factory builds the injector, and the static
 * helper performs the same assignment without an injector instance.
 */
package com.zalrovan.suixingtong.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BaseActivity_MembersInjector<T extends BaseContract.BasePresenter>
    implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> mPersenterProvider;

  public BaseActivity_MembersInjector(Provider<T> mPersenterProvider) {
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static <T extends BaseContract.BasePresenter> MembersInjector<BaseActivity<T>> create(
      Provider<T> mPersenterProvider) {
    return new BaseActivity_MembersInjector<T>(mPersenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // A null target fails fast with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPersenter = mPersenterProvider.get();
  }

  public static <T extends BaseContract.BasePresenter> void injectMPersenter(
      BaseActivity<T> instance, Provider<T> mPersenterProvider) {
    instance.mPersenter = mPersenterProvider.get();
  }
}
