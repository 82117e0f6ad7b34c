/*
 * Service-scoped component that depends on TravelComponent and uses ServiceModule. It declares no
 * inject or provision methods, so a built instance offers nothing to call.
 */
package com.zalrovan.suixingtong.common.component;

import com.zalrovan.suixingtong.common.component.module.ServiceModule;
import com.zalrovan.suixingtong.common.component.scope.ServiceScope;

import dagger.Component;

@ServiceScope
@Component(dependencies = TravelComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {
}
