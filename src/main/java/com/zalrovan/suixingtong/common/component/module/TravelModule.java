/*
 * Application-wide Dagger module that supplies the application instance and one shared
 * RetrofitHelper to the singleton TravelComponent.
 */
package com.zalrovan.suixingtong.common.component.module;

import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class TravelModule {

    private final TravelApplication application;

    public TravelModule(TravelApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    TravelApplication provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    RetrofitHelper provideRetrofitHelper() {
        // Built once per TravelComponent because of @Singleton, so every injection receives the
        // same helper.
        return new RetrofitHelper();
    }
}
