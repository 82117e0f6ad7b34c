/*
 * Root singleton component built from TravelModule. Its two methods are the only bindings that
 * dependent components can reach.
 */
package com.zalrovan.suixingtong.common.component;

import com.zalrovan.suixingtong.common.component.module.TravelModule;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application的 Component
 */
@Singleton
@Component(modules = TravelModule.class)
public interface TravelComponent  {//全局共享

    TravelApplication getContext();

    /**
     * Dependent components call this to get their RetrofitHelper.
     */
    RetrofitHelper retrofitHelper();
}
