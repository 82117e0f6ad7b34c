/*
 * Gives an AutoActivity its presenter through Dagger. The injector keeps a Provider of
 * AutoPresenter, and each injectMembers call passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPersenter, which sets the presenter.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.AutoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoActivity_MembersInjector implements MembersInjector<AutoActivity> {
    private final Provider<AutoPresenter> mPersenterProvider;

    public AutoActivity_MembersInjector(Provider<AutoPresenter> mPersenterProvider) {
        // The check runs only when the JVM has assertions enabled; with them off, a null provider
        // is stored as it is.
        assert mPersenterProvider != null;
        this.mPersenterProvider = mPersenterProvider;
    }

    public static MembersInjector<AutoActivity> create(Provider<AutoPresenter> mPersenterProvider) {
        return new AutoActivity_MembersInjector(mPersenterProvider);
    }

    @Override
    public void injectMembers(AutoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider itself is passed on, so the presenter is drawn from it at injection
            // time.
            BaseActivity_MembersInjector.injectMPersenter(instance, this.mPersenterProvider);
        }
    }
}
