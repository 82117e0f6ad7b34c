/*
 * Fetches historical earnings for the given credentials and reports the outcome to the attached
 * HisEarningsContract view. The single request method makes the call through RetrofitHelper on
 * RxJava's IO scheduler and delivers callbacks on the Android main thread. It then hands the
 * resulting subscription to the RxPresenter base class via addSubscrebe.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import android.util.Log;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.HistoryearnBean;
import com.zalrovan.suixingtong.presenter.contract.HisEarningsContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HisEarningsPresenter extends RxPresenter<HisEarningsContract.View> implements HisEarningsContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public HisEarningsPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * A response with code 0 goes to startHisEarnings with the whole bean, and any other code, say
     * 3, becomes againHisEarnings(3). An error signalled by the observable skips both and calls
     * noNetWork instead.
     */
    @Override
    public void getHisEarningsAttribute(String username, String password, String version, String sign,String keyuserid) {
        Subscription rxSubscription = mRetrofitHelper.getHistoryearnApproveInfo(username,password,version,sign,keyuserid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HistoryearnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d("login_out", "认证失败");
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(HistoryearnBean historyearnBean) {
                        // The response is dropped without touching the view when mView is null or
                        // the bean is null.
                        if (mView !=null && historyearnBean != null) {
                            if (historyearnBean.getCode() == 0) {
                                mView.startHisEarnings(historyearnBean);
                            }else {
                                mView.againHisEarnings(historyearnBean.getCode());
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
