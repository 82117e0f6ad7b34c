/*
 * Application class that publishes itself through a static getter and builds the single
 * TravelComponent once at startup.
 */
package com.zalrovan.suixingtong.common.support;

import android.app.Application;

import com.zalrovan.suixingtong.common.component.DaggerTravelComponent;
import com.zalrovan.suixingtong.common.component.TravelComponent;
import com.zalrovan.suixingtong.common.component.module.TravelModule;

public class TravelApplication extends Application {

    /**
     * Null until onCreate runs. SystemUtil, UserUtil and the base screens reach the app through
     * it.
     */
    private static TravelApplication instance;
    private TravelComponent travelComponent;

    public static TravelApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built once per process, so every activity and fragment component shares the same
        // singletons.
        travelComponent = DaggerTravelComponent.builder()
                .travelModule(new TravelModule(this))
                .build();
    }

    //全局共享的 Component，Activity/Fragment 的 Component 依赖它
    public TravelComponent getTravelComponent() {
        return travelComponent;
    }
}
