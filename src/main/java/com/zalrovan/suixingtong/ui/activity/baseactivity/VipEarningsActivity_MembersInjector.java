/*
 * Fills a VipEarningsActivity's presenter from a VipEarningsPresenter provider by delegating to
 * the base activity's injector, one instance per injectMembers call.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.VipEarningsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipEarningsActivity_MembersInjector implements MembersInjector<VipEarningsActivity> {
    private final Provider<VipEarningsPresenter> mPersenterProvider;

    public VipEarningsActivity_MembersInjector(Provider<VipEarningsPresenter> mPersenterProvider) {
        // The assert only runs when assertions are enabled. Without them, a null provider is
        // stored and not noticed here.
        assert mPersenterProvider != null;
        this.mPersenterProvider = mPersenterProvider;
    }

    public static MembersInjector<VipEarningsActivity> create(Provider<VipEarningsPresenter> mPersenterProvider) {
        return new VipEarningsActivity_MembersInjector(mPersenterProvider);
    }

    @Override
    public void injectMembers(VipEarningsActivity instance) {
        // A null activity is rejected with NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is passed itself, not a presenter, so the base injector decides when to
            // obtain the instance.
            BaseActivity_MembersInjector.injectMPersenter(instance, this.mPersenterProvider);
        }
    }
}
