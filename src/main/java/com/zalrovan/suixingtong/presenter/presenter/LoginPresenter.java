/*
 * Drives the login screen's two network calls through RetrofitHelper and reports each outcome to
 * the view. getRenZhengAttribute calls startRenZheng on any reply and againRenZheng with the
 * caller's code on error; getLoginAttribute calls startLogin on code 0 and againLogin otherwise.
 * Both run the request on RxJava's io scheduler, deliver results on the Android main thread, and
 * pass the Subscription to addSubscrebe from RxPresenter.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.LoginBean;
import com.zalrovan.suixingtong.presenter.contract.LoginContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RenZheng request, then login.
 */
public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Injected through the constructor and shared by both requests; the presenter never creates
     * its own.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public LoginPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getRenZhengAttribute(String username, String password, int code) {
        // The code argument is not sent; it is only echoed back to againRenZheng when the request
        // fails.
        Subscription rxSubscription = mRetrofitHelper.getRenZhengApproveIndo(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The view counts the attempts and retries with the next code.
                        mView.againRenZheng(code);
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Called for any reply that arrives, whatever its code; only a failed
                        // request goes to againRenZheng.
                        mView.startRenZheng();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getLoginAttribute(String username, String password, double lon, double lat, String version, String sign, String agentid) {
        // The helper's argument order differs from this method's: version and sign come before lon
        // and lat.
        Subscription rxSubscription = mRetrofitHelper.getLoginApproveInfo(username, password, version, sign, lon, lat, agentid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The View has no fail(): againLogin with a code it shows no toast for
                        // still dismisses the spinner.
                        mView.againLogin(-1);
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        if (mView != null && loginBean != null) {
                            if (loginBean.getCode() == 0) {
                                mView.startLogin(loginBean, username, password);
                            } else {
                                // Any nonzero code, e.g. 2, is passed unchanged for the view to
                                // handle; a null bean or a detached view gets no call at all.
                                mView.againLogin(loginBean.getCode());
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
