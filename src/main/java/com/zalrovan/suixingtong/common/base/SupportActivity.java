/*
 * Base class for screens without a presenter. It follows BaseActivity's order minus injection:
 * layout, view binding, AppManager registration, then initView. onDestroy unbinds the views and
 * unregisters the screen.
 */
package com.zalrovan.suixingtong.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zalrovan.suixingtong.common.utils.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 不需要 Presenter 的 Activity 基类。
 */
public abstract class SupportActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks its views up in the content
        // view.
        setContentView(getLayout());
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract int getLayout();

    protected abstract void initView();
}
