/*
 * Implements ServiceComponent, which declares no methods, so the built component holds no state.
 * The builder only insists that a TravelComponent is supplied.
 */
package com.zalrovan.suixingtong.common.component;

import com.zalrovan.suixingtong.common.component.module.ServiceModule;

import dagger.internal.Preconditions;

public final class DaggerServiceComponent implements ServiceComponent {

  private DaggerServiceComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TravelComponent travelComponent;

    private Builder() {}

    public ServiceComponent build() {
      if (travelComponent == null) {
        throw new IllegalStateException(TravelComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    /**
     * Accepts a ServiceModule only to reject null. The module is neither stored nor used, since
     * nothing here needs its bindings.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder travelComponent(TravelComponent travelComponent) {
      this.travelComponent = Preconditions.checkNotNull(travelComponent);
      return this;
    }
  }
}
