/*
 * Runs one automatic login request through RetrofitHelper and reports the outcome to the splash
 * view. The request runs on RxJava's io scheduler and results arrive on the Android main thread;
 * code 0 goes to startLogin, any other code to againLogin, and a failed request to failureLogin.
 * The Subscription is handed to addSubscrebe from RxPresenter.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.LoginBean;
import com.zalrovan.suixingtong.presenter.contract.SplashContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Automatic login with the stored account.
 */
public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SplashPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getLoginAttribute(String username, String password, double lon, double lat, String version, String sign, String agentid) {
        // Same helper call and argument order as LoginPresenter: version and sign precede lon and
        // lat.
        Subscription rxSubscription = mRetrofitHelper.getLoginApproveInfo(username, password, version, sign, lon, lat, agentid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.failureLogin();
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        // A null bean or a detached view gets no call; unlike LoginPresenter,
                        // startLogin receives only the bean, not the credentials.
                        if (mView != null && loginBean != null) {
                            if (loginBean.getCode() == 0) {
                                mView.startLogin(loginBean);
                            } else {
                                mView.againLogin(loginBean.getCode());
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
