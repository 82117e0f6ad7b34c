/*
 * Supplies ControlActivity's presenter from a Dagger Provider by delegating to the base activity's
 * injector, because mPersenter is inherited from BaseActivity.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import com.zalrovan.suixingtong.common.base.BaseActivity_MembersInjector;
import com.zalrovan.suixingtong.presenter.presenter.ControlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControlActivity_MembersInjector implements MembersInjector<ControlActivity> {
    private final Provider<ControlPresenter> mPersenterProvider;

    public ControlActivity_MembersInjector(Provider<ControlPresenter> mPersenterProvider) {
        // The assert runs only when Java assertions are enabled; otherwise a null provider is
        // accepted here.
        assert mPersenterProvider != null;
        this.mPersenterProvider = mPersenterProvider;
    }

    public static MembersInjector<ControlActivity> create(Provider<ControlPresenter> mPersenterProvider) {
        return new ControlActivity_MembersInjector(mPersenterProvider);
    }

    @Override
    public void injectMembers(ControlActivity instance) {
        // Rejects a null activity with a clear message before the base injector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPersenter(instance, mPersenterProvider);
        }
    }
}
