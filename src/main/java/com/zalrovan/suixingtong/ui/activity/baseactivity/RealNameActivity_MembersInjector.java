/*
 * Injects the RealNameActivity presenter the same way: the presenter is read from the stored
 * Provider and set through the base-class injector.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.RealNamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealNameActivity_MembersInjector implements MembersInjector<RealNameActivity> {
    private final Provider<RealNamePresenter> mPersenterProvider;

    public RealNameActivity_MembersInjector(Provider<RealNamePresenter> mPersenterProvider) {
        assert mPersenterProvider != null;
        this.mPersenterProvider = mPersenterProvider;
    }

    public static MembersInjector<RealNameActivity> create(Provider<RealNamePresenter> mPersenterProvider) {
        return new RealNameActivity_MembersInjector(mPersenterProvider);
    }

    @Override
    public void injectMembers(RealNameActivity instance) {
        if (instance == null) {
            // Fails fast on a null activity rather than later inside the base injector.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider goes to BaseActivity_MembersInjector, which owns the presenter field shared
        // by all activities.
        BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
    }
}
