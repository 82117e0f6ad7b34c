/*
 * Dagger module that exposes the activity it was built with, cached once for each @ActivityScope
 * component.
 */
package com.zalrovan.suixingtong.common.component.module;

import android.app.Activity;

import com.zalrovan.suixingtong.common.component.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
