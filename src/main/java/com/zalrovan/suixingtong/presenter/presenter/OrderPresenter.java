/*
 * Fetches order data for an order screen. getOrderAttribute hands the five request strings to the
 * injected RetrofitHelper, runs the resulting observable on the RxJava io scheduler and observes
 * it on the Android main thread, so every view callback runs on the UI thread. A code of 0 goes to
 * showOrder, any other code goes to againOrder, and a stream error goes to noNetWork. The
 * subscription is then registered with the RxPresenter base through addSubscrebe.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.GetOrderBean;
import com.zalrovan.suixingtong.presenter.contract.OrderContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPresenter extends RxPresenter<OrderContract.View> implements OrderContract.Presenter {

    /**
     * The only collaborator, set once by the injecting constructor; every request in this class
     * goes through it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public OrderPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getOrderAttribute(String name, String password, String version, String sign, String keyuserid) {
        Subscription rxSubscription = mRetrofitHelper.getGetOrderApproveInfo(name, password, version, sign, keyuserid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetOrderBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(GetOrderBean getOrderBean) {
                        // Delivery is skipped entirely when no view is attached or the bean is
                        // null, so neither callback fires in that case.
                        if (mView != null && getOrderBean != null) {
                            // Code 0 is the success branch; a bean carrying, say, code 3 is routed
                            // to againOrder(3) instead, leaving the view to decide what that code
                            // means.
                            if (getOrderBean.getCode() == 0) {
                                mView.showOrder(getOrderBean);
                            } else {
                                mView.againOrder(getOrderBean.getCode());
                            }
                        }
                    }
                });
        // The request is already running on the io scheduler by the time the subscription is
        // handed to the base class.
        addSubscrebe(rxSubscription);
    }
}
