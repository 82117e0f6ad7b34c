/*
 * Fetches a GetUserBean for the given credentials and reports it to the MyLocationContract view.
 * The one request method sends the call through RetrofitHelper on RxJava's IO scheduler and
 * delivers callbacks on the Android main thread. It then registers the subscription with the
 * RxPresenter base class via addSubscrebe.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.GetUserBean;
import com.zalrovan.suixingtong.presenter.contract.MyLocationContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyLocationPresenter extends RxPresenter<MyLocationContract.View> implements MyLocationContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MyLocationPresenter(RetrofitHelper mRetrofitHelper ) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * Code 0 passes the bean to startGetUser, and another code, for example 1, calls
     * againGetUser(1). An error from the observable calls noNetWork instead.
     */
    @Override
    public void getGetUserAttribute(String username, String password, String version, String sign) {
        Subscription rxSubscription = mRetrofitHelper.getGetUserApproveInfo(username,password,version,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetUserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(GetUserBean getUserBean) {
                        // Skipped entirely when the view has been detached or the response bean is
                        // null.
                        if (mView !=null && getUserBean != null) {
                            if (getUserBean.getCode() == 0) {
                                mView.startGetUser(getUserBean);
                            }else {
                                mView.againGetUser(getUserBean.getCode());
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
