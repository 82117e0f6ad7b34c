/*
 * Sets a BaseFragment's mPersenter from a Provider with one get() call per injectMembers call.
 * Whether fragments share one presenter depends on the provider passed to create.
 */
package com.zalrovan.suixingtong.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BaseFragment_MembersInjector<T extends BaseContract.BasePresenter>
    implements MembersInjector<BaseFragment<T>> {
  private final Provider<T> mPersenterProvider;

  public BaseFragment_MembersInjector(Provider<T> mPersenterProvider) {
    // The assert runs only when JVM assertions are enabled. Otherwise a null provider is stored
    // here and fails only when injectMembers calls get().
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static <T extends BaseContract.BasePresenter> MembersInjector<BaseFragment<T>> create(
      Provider<T> mPersenterProvider) {
    return new BaseFragment_MembersInjector<T>(mPersenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPersenter = mPersenterProvider.get();
  }

  public static <T extends BaseContract.BasePresenter> void injectMPersenter(
      BaseFragment<T> instance, Provider<T> mPersenterProvider) {
    instance.mPersenter = mPersenterProvider.get();
  }
}
