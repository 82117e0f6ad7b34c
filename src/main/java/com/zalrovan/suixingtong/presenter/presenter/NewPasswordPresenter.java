/*
 * Sends a reset-pass request with the current credentials and a new password, then tells the
 * NewPasswordContract view whether it took effect. The request goes through RetrofitHelper on
 * RxJava's IO scheduler and callbacks arrive on the Android main thread. The subscription is
 * registered with the RxPresenter base class via addSubscrebe.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import android.util.Log;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.ResetPassBean;
import com.zalrovan.suixingtong.presenter.contract.NewPasswordContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewPasswordPresenter extends RxPresenter<NewPasswordContract.View> implements NewPasswordContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public NewPasswordPresenter(RetrofitHelper mRetrofitHelper ) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * On code 0 the view gets startNewPassword with the newpass argument captured from this call,
     * not any value from the response. Another code, say 4, becomes againNewPassword(4), and an
     * observable error logs a debug line and calls noNetWork.
     */
    @Override
    public void getResetPassApproveAttribute(String username, String password, String version, String sign,String newpass) {
        Subscription rxSubscription = mRetrofitHelper.getResetPassApproveInfo(username,password,version,sign,newpass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResetPassBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d("login_out", "认证失败");
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(ResetPassBean resetPassBean) {
                        // A detached view or a null bean means nothing is reported.
                        if (mView !=null && resetPassBean != null) {
                            if (resetPassBean.getCode() == 0) {
                                mView.startNewPassword(newpass);
                            }else {
                                mView.againNewPassword(resetPassBean.getCode());
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
