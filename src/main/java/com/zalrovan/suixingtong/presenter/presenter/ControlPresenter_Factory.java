/*
 * Supplies ControlPresenter objects. Each get() call creates a fresh presenter around the
 * RetrofitHelper the provider returns at that moment, then applies the members injector and
 * returns the injected instance. The static create method only wraps the constructor, giving
 * callers a Factory-typed reference.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ControlPresenter_Factory implements Factory<ControlPresenter> {
  private final MembersInjector<ControlPresenter> controlPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ControlPresenter_Factory(
      MembersInjector<ControlPresenter> controlPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Null checks happen only with assertions enabled. Without them, a null argument is kept and
    // surfaces when get() runs.
    assert controlPresenterMembersInjector != null;
    this.controlPresenterMembersInjector = controlPresenterMembersInjector;
    assert mRetrofitHelperProvider != null;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ControlPresenter get() {
    return MembersInjectors.injectMembers(
        controlPresenterMembersInjector, new ControlPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<ControlPresenter> create(
      MembersInjector<ControlPresenter> controlPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ControlPresenter_Factory(controlPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
