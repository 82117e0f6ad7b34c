/*
 * Requests historical VIP earnings for the user given by keyuserid, together with the caller's
 * credentials and sign, and reports the result to the bound view. The threading matches the other
 * presenters: io for the request and the main thread for callbacks. The subscription is kept
 * through addSubscrebe.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import android.util.Log;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.VipHistoryearnBean;
import com.zalrovan.suixingtong.presenter.contract.VipHisEarningsContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipHisEarningsPresenter extends RxPresenter<VipHisEarningsContract.View>
implements VipHisEarningsContract.Presenter{
    /**
     * Supplies the history Observable; it is assigned once by the injected constructor.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public VipHisEarningsPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getVipHisEarningsAttribute(String username, String password, String versioncode, String sign, String keyuserid) {
        Subscription rxSubscription = mRetrofitHelper.getVipHistoryearnApproveInfo(username, password, versioncode, sign, keyuserid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipHistoryearnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs a fixed debug line under the login_out tag, then reports noNetWork;
                        // the Throwable itself is not logged.
                        Log.d("login_out","认证失败");
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(VipHistoryearnBean vipHistoryearnBean) {
                        // A null view or a null bean does nothing. Code 0 calls
                        // startVipHisEarnings with the bean, and any other code, for example -1,
                        // calls againVipHisEarnings(-1).
                        if (mView != null && vipHistoryearnBean != null) {
                            if (vipHistoryearnBean.getCode() == 0) {
                                mView.startVipHisEarnings(vipHistoryearnBean);
                            }else{
                                mView.againVipHisEarnings(vipHistoryearnBean.getCode());
                            }
                        }
                    }
                });

        addSubscrebe(rxSubscription);
    }
}
