/*
 * Base class for screens that have a presenter. onCreate sets the layout, binds the views and
 * registers with AppManager. It then builds an ActivityComponent on top of the application's
 * TravelComponent, lets the subclass inject, attaches the presenter and only then calls initView.
 * onDestroy detaches the presenter, unbinds the views and unregisters. initInjector must leave
 * mPersenter non-null.
 */
package com.zalrovan.suixingtong.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zalrovan.suixingtong.common.component.ActivityComponent;
import com.zalrovan.suixingtong.common.component.DaggerActivityComponent;
import com.zalrovan.suixingtong.common.component.module.ActivityModule;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.AppManager;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 带 Presenter 的 Activity 基类：布局、ButterKnife 绑定、注入，onCreate 里在 initView 之前 attachView。
 */
@SuppressWarnings("unchecked")
public abstract class BaseActivity<T extends BaseContract.BasePresenter> extends AppCompatActivity implements BaseContract.BaseView {

    /**
     * Filled by the subclass inside initInjector and null before that, so nothing may touch it
     * earlier in onCreate.
     */
    @Inject
    protected T mPersenter;
    protected ActivityComponent mActivityComponent;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        // Built before initInjector so that subclasses can inject through it. Needs
        // TravelApplication.onCreate to have run, or getInstance returns null.
        mActivityComponent = DaggerActivityComponent.builder()
                .travelComponent(TravelApplication.getInstance().getTravelComponent())
                .activityModule(new ActivityModule(this))
                .build();
        initInjector();
        // Throws NullPointerException if initInjector did not inject mPersenter. initView runs
        // after this, so view setup may call the presenter.
        mPersenter.attachView(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's subscriptions are cancelled before the bound views are released, so late
        // callbacks do not reach cleared views.
        mPersenter.detachView();
        mUnbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initInjector();
}
