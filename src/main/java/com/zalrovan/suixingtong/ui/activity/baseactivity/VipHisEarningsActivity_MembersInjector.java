/*
 * Fills a VipHisEarningsActivity's presenter from a VipHisEarningsPresenter provider by handing
 * both to the base activity's injector on each injectMembers call.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.VipHisEarningsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipHisEarningsActivity_MembersInjector implements MembersInjector<VipHisEarningsActivity> {
    private final Provider<VipHisEarningsPresenter> mPersenterProvider;

    public VipHisEarningsActivity_MembersInjector(Provider<VipHisEarningsPresenter> mPersenterProvider) {
        // The assert is checked only when assertions are enabled. Otherwise a null provider is
        // stored and goes unnoticed until it is used.
        assert mPersenterProvider != null;
        this.mPersenterProvider = mPersenterProvider;
    }

    public static MembersInjector<VipHisEarningsActivity> create(Provider<VipHisEarningsPresenter> mPersenterProvider) {
        return new VipHisEarningsActivity_MembersInjector(mPersenterProvider);
    }

    @Override
    public void injectMembers(VipHisEarningsActivity instance) {
        // A null activity is rejected with NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider itself is passed on, leaving it to the base injector when to obtain the
            // presenter.
            BaseActivity_MembersInjector.injectMPersenter(instance, this.mPersenterProvider);
        }
    }
}
