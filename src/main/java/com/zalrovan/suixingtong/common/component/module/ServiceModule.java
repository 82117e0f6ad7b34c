/*
 * Empty Dagger module that contributes no bindings.
 */
package com.zalrovan.suixingtong.common.component.module;

import dagger.Module;

@Module
public class ServiceModule {
}
