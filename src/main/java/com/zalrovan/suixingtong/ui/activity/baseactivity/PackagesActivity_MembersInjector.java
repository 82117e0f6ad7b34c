/*
 * Injects the PackagesActivity presenter by taking it from a Provider when the activity is handed
 * over, normally from mActivityComponent.inject in initInjector.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.PackagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackagesActivity_MembersInjector implements MembersInjector<PackagesActivity> {
    private final Provider<PackagesPresenter> mPersenterProvider;

    public PackagesActivity_MembersInjector(Provider<PackagesPresenter> mPersenterProvider) {
        // The assert only checks when assertions are enabled, so a null provider can otherwise be
        // stored.
        assert mPersenterProvider != null;
        this.mPersenterProvider = mPersenterProvider;
    }

    public static MembersInjector<PackagesActivity> create(Provider<PackagesPresenter> mPersenterProvider) {
        return new PackagesActivity_MembersInjector(mPersenterProvider);
    }

    @Override
    public void injectMembers(PackagesActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field belongs to BaseActivity, so the work is passed to the base-class
        // injector along with this provider.
        BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
    }
}
