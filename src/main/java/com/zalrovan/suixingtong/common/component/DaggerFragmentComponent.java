/*
 * Implements FragmentComponent by wiring providers once in initialize and then passing each inject
 * call to a per-fragment members injector. The Activity comes from FragmentModule through a
 * DoubleCheck cache, while RetrofitHelper is pulled from the TravelComponent given to the builder.
 * Both fragment types get PackagesPresenter from the same factory, which is not wrapped in
 * DoubleCheck, so this component caches no presenter.
 */
package com.zalrovan.suixingtong.common.component;

import android.app.Activity;

import com.zalrovan.suixingtong.common.component.module.FragmentModule;
import com.zalrovan.suixingtong.common.component.module.FragmentModule_ProvideActivityFactory;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.presenter.presenter.PackagesPresenter;
import com.zalrovan.suixingtong.presenter.presenter.PackagesPresenter_Factory;
import com.zalrovan.suixingtong.ui.fragment.BenDiFragment;
import com.zalrovan.suixingtong.ui.fragment.BenDiFragment_MembersInjector;
import com.zalrovan.suixingtong.ui.fragment.QuanGuoFragment;
import com.zalrovan.suixingtong.ui.fragment.QuanGuoFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * These providers and injectors are assigned once in initialize and only read afterwards.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<PackagesPresenter> packagesPresenterProvider;

  private MembersInjector<QuanGuoFragment> quanGuoFragmentMembersInjector;

  private MembersInjector<BenDiFragment> benDiFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first result, so getActivity returns the same Activity for the
    // component's lifetime.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    this.retrofitHelperProvider =
        new Factory<RetrofitHelper>() {
          // Captures the TravelComponent at build time and asks it again on every get(). A null
          // return throws instead of being injected.
          private final TravelComponent travelComponent = builder.travelComponent;

          @Override
          public RetrofitHelper get() {
            return Preconditions.checkNotNull(
                travelComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // With the no-op members injector, nothing is field-injected into the presenter after the
    // factory builds it.
    this.packagesPresenterProvider =
        PackagesPresenter_Factory.create(MembersInjectors.<PackagesPresenter>noOp(), retrofitHelperProvider);

    // Both injectors share packagesPresenterProvider. Order matters here: each provider must
    // already be assigned before anything built from it, because create receives the field's
    // current value.
    this.quanGuoFragmentMembersInjector =
        QuanGuoFragment_MembersInjector.create(packagesPresenterProvider);

    this.benDiFragmentMembersInjector =
        BenDiFragment_MembersInjector.create(packagesPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(QuanGuoFragment quanGuoFragment) {
    quanGuoFragmentMembersInjector.injectMembers(quanGuoFragment);
  }

  @Override
  public void inject(BenDiFragment benDiFragment) {
    benDiFragmentMembersInjector.injectMembers(benDiFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private TravelComponent travelComponent;

    private Builder() {}

    /**
     * Validates both required inputs; leaving either one out throws IllegalStateException naming
     * the missing class.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (travelComponent == null) {
        throw new IllegalStateException(TravelComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder travelComponent(TravelComponent travelComponent) {
      this.travelComponent = Preconditions.checkNotNull(travelComponent);
      return this;
    }
  }
}
