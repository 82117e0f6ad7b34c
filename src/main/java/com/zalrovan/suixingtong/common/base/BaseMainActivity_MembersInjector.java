/*
 * Injects the presenter into a BaseMainActivity by reading one value from the supplied Provider
 * and writing it to the activity's mPersenter field. Callers get an injector through create and
 * pass each activity to injectMembers.
 */
package com.zalrovan.suixingtong.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BaseMainActivity_MembersInjector<T extends BaseContract.BasePresenter>
    implements MembersInjector<BaseMainActivity<T>> {
  private final Provider<T> mPersenterProvider;

  public BaseMainActivity_MembersInjector(Provider<T> mPersenterProvider) {
    assert mPersenterProvider != null;
    this.mPersenterProvider = mPersenterProvider;
  }

  public static <T extends BaseContract.BasePresenter> MembersInjector<BaseMainActivity<T>> create(
      Provider<T> mPersenterProvider) {
    return new BaseMainActivity_MembersInjector<T>(mPersenterProvider);
  }

  @Override
  public void injectMembers(BaseMainActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPersenter = mPersenterProvider.get();
  }

  // Unlike injectMembers, this does no explicit null check on instance, so a null target throws
  // NullPointerException from the field write.
  public static <T extends BaseContract.BasePresenter> void injectMPersenter(
      BaseMainActivity<T> instance, Provider<T> mPersenterProvider) {
    instance.mPersenter = mPersenterProvider.get();
  }
}
