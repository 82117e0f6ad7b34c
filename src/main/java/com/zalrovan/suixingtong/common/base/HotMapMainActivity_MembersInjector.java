/*
 * Writes a presenter from a Provider into a HotMapMainActivity's mPersenter, either through an
 * injector built by create or through the static injectMPersenter helper.
 */
package com.zalrovan.suixingtong.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class HotMapMainActivity_MembersInjector<T extends BaseContract.BasePresenter>
    implements MembersInjector<HotMapMainActivity<T>> {
  private final Provider<T> mPersenterProvider;

  public HotMapMainActivity_MembersInjector(Provider<T> mPersenterProvider) {
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static <T extends BaseContract.BasePresenter> MembersInjector<HotMapMainActivity<T>> create(
      Provider<T> mPersenterProvider) {
    return new HotMapMainActivity_MembersInjector<T>(mPersenterProvider);
  }

  @Override
  public void injectMembers(HotMapMainActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call invokes get() again, so injecting the same activity twice may replace its
    // presenter with a different instance, depending on the provider's scoping.
    instance.mPersenter = mPersenterProvider.get();
  }

  public static <T extends BaseContract.BasePresenter> void injectMPersenter(
      HotMapMainActivity<T> instance, Provider<T> mPersenterProvider) {
    instance.mPersenter = mPersenterProvider.get();
  }
}
