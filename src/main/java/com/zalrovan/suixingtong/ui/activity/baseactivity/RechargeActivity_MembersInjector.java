/*
 * Injects the RechargeActivity presenter; the presenter is read from the stored Provider and
 * placed into the field declared in BaseActivity.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.RechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
    private final Provider<RechargePresenter> mPersenterProvider;

    public RechargeActivity_MembersInjector(Provider<RechargePresenter> mPersenterProvider) {
        assert mPersenterProvider != null;
        // The assert guards only when assertions are enabled; without them a null provider is
        // kept.
        this.mPersenterProvider = mPersenterProvider;
    }

    public static MembersInjector<RechargeActivity> create(Provider<RechargePresenter> mPersenterProvider) {
        return new RechargeActivity_MembersInjector(mPersenterProvider);
    }

    @Override
    public void injectMembers(RechargeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Passes the provider to the base-class injector, which owns the shared presenter field.
        BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
    }
}
