/*
 * Base presenter that holds its view from attachView until detachView. It gathers Rx subscriptions
 * into one CompositeSubscription, which detachView cancels all at once.
 */
package com.zalrovan.suixingtong.common.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 持有 View，并在 detachView 时取消所有订阅。
 */
public class RxPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T mView;
    protected CompositeSubscription mCompositeSubscription;

    /**
     * Creates the composite lazily on first use. Once detachView has unsubscribed it, RxJava
     * cancels any subscription added later straight away.
     */
    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
