/*
 * Drives the main screen's network calls: fetching user info, logging in, uploading coordinates
 * with user and device ids, and a RenZheng request. Each method builds a request with
 * RetrofitHelper, runs it on RxJava's IO scheduler, observes on the Android main thread, and
 * registers the subscription with the RxPresenter base class through addSubscrebe. Outcomes reach
 * the MainContract view through paired success and retry callbacks chosen by the response code,
 * where 0 is the success case.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import android.util.Log;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.LoginBean;
import com.zalrovan.suixingtong.model.bean.UpLoadAddressBean;
import com.zalrovan.suixingtong.model.bean.UserBean;
import com.zalrovan.suixingtong.presenter.contract.MainContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MainPresenter(RetrofitHelper mRetrofitHelper ) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * Code 0 hands the bean to startAccount, and any other code, say 5, becomes againAccount(5).
     * Errors from the observable call fail rather than a retry callback.
     */
    @Override
    public void getUserInfoAttribute(String username, String password, String version, String sign) {
        Subscription rxSubscription = mRetrofitHelper.getUserApproveInfo(username,password,version,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.fail();
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        // A null mView or a null bean means the response is dropped without
                        // touching the view.
                        if (mView !=null && userBean != null) {
                            if (userBean.getCode() == 0) {
                                mView.startAccount(userBean);
                            }else {
                                mView.againAccount(userBean.getCode());
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }


    /**
     * On code 0, startLogin also receives the username and password passed into this method, which
     * the observer captures. Other codes go to againLogin with that code, and errors go to fail.
     */
    @Override
    public void getLoginAttribute(String username, String password,double lon,double lat,String version,String sign,String agentid) {
        // The argument order differs from this method's: the helper takes version and sign before
        // lon and lat, then agentid.
        Subscription rxSubscription = mRetrofitHelper.getLoginApproveInfo(username,password,version,sign,lon,lat,agentid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.fail();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        if (mView !=null && loginBean != null) {
                            if (loginBean.getCode() == 0) {
                                mView.startLogin(loginBean,username,password);
                            }else {
                                mView.againLogin(loginBean.getCode());
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * The result is only written to the debug log under its response code. The view is never
     * notified, whether the call succeeds or errors.
     */
    @Override
    public void getUpLoadAddressAttribute(String username, String password, String version, String sign,
                                          Double longitude, Double latitude, String usrid,String devid) {
        // The eight arguments are forwarded in the order they arrive.
        Subscription rxSubscription = mRetrofitHelper.getUpLoadAddsApproveInfo(username,password,version,sign
                ,longitude,latitude,usrid,devid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpLoadAddressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // The empty handler means upload errors are ignored and nothing is shown.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(UpLoadAddressBean upLoadAddressBean) {
                        Log.d("miao",""+upLoadAddressBean.getCode());
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * The code argument is not sent with the request. It is only echoed back through againRenZheng
     * when the response code is non-zero or the observable errors. A caller passing 7 therefore
     * gets againRenZheng(7) whatever the server's code, and code 0 calls startRenZheng.
     */
    @Override
    public void getRenZhengAttribute(String username, String password,int code) {
        Subscription rxSubscription = mRetrofitHelper.getRenZhengApproveIndo(username,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.againRenZheng(code);
                    }

                    @Override
                    public void onNext(LoginBean reNewTokenBean) {
                        if (reNewTokenBean.getCode() == 0) {
                            mView.startRenZheng();
                        } else {
                            mView.againRenZheng(code);
                        }
                    }
                });
        addSubscrebe(rxSubscription);

    }
}
