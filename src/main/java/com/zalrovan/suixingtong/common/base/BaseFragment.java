/*
 * Fragment counterpart of BaseActivity, with the same order in onCreateView: inflate, bind, build
 * a FragmentComponent, let the subclass inject, attach the presenter, initView. The presenter is
 * tied to the fragment's view rather than to the fragment, so detach and unbind happen in
 * onDestroyView.
 */
package com.zalrovan.suixingtong.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrovan.suixingtong.common.component.DaggerFragmentComponent;
import com.zalrovan.suixingtong.common.component.FragmentComponent;
import com.zalrovan.suixingtong.common.component.module.FragmentModule;
import com.zalrovan.suixingtong.common.support.TravelApplication;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 带 Presenter 的 Fragment 基类。
 */
@SuppressWarnings("unchecked")
public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends Fragment implements BaseContract.BaseView {

    @Inject
    protected T mPersenter;
    protected FragmentComponent mFragmentComponent;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // FragmentModule supplies fragment.getActivity(). That value is non-null here because
        // onCreateView runs only after the fragment is attached.
        mFragmentComponent = DaggerFragmentComponent.builder()
                .travelComponent(TravelApplication.getInstance().getTravelComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        initInjector();
        mPersenter.attachView(this);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach in onCreateView, so each re-created view attaches the presenter
        // again.
        mPersenter.detachView();
        mUnbinder.unbind();
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initInjector();
}
