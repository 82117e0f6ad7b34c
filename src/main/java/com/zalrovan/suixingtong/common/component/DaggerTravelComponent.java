/*
 * Builds the application-wide graph from a TravelModule. initialize wraps the module's
 * application-context and RetrofitHelper factories in DoubleCheck, and the two accessors read from
 * those providers. Because of DoubleCheck, each object is created on first request and then
 * reused, which lets dependent components such as the fragment component share one RetrofitHelper.
 */
package com.zalrovan.suixingtong.common.component;

import com.zalrovan.suixingtong.common.component.module.TravelModule;
import com.zalrovan.suixingtong.common.component.module.TravelModule_ProvideApplicationContextFactory;
import com.zalrovan.suixingtong.common.component.module.TravelModule_ProvideRetrofitHelperFactory;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTravelComponent implements TravelComponent {
  private Provider<TravelApplication> provideApplicationContextProvider;

  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private DaggerTravelComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck uses double-checked locking, so concurrent first calls still produce a single
    // instance.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            TravelModule_ProvideApplicationContextFactory.create(builder.travelModule));

    this.provideRetrofitHelperProvider =
        DoubleCheck.provider(TravelModule_ProvideRetrofitHelperFactory.create(builder.travelModule));
  }

  @Override
  public TravelApplication getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return provideRetrofitHelperProvider.get();
  }

  public static final class Builder {
    private TravelModule travelModule;

    private Builder() {}

    /**
     * A TravelModule is mandatory: build throws IllegalStateException without one, and
     * travelModule(null) already fails in checkNotNull.
     */
    public TravelComponent build() {
      if (travelModule == null) {
        throw new IllegalStateException(TravelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTravelComponent(this);
    }

    public Builder travelModule(TravelModule travelModule) {
      this.travelModule = Preconditions.checkNotNull(travelModule);
      return this;
    }
  }
}
