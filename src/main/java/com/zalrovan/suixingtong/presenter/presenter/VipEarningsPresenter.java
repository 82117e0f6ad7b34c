/*
 * Requests VIP earnings for the given credentials and sign, then passes the outcome to the bound
 * view. The request runs on the io scheduler, callbacks arrive on the main thread, and the
 * Subscription goes to RxPresenter through addSubscrebe.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.VipearnBean;
import com.zalrovan.suixingtong.presenter.contract.VipEarningsContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipEarningsPresenter extends RxPresenter<VipEarningsContract.View>
        implements VipEarningsContract.Presenter{
    /**
     * Supplies the earnings Observable; it is set only by the injected constructor.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public VipEarningsPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * Forwards the four strings to getVipearnApproveInfo in order; any error in the stream is
     * reported to the view as noNetWork.
     */
    @Override
    public void getVipEarningsAttribute(String username, String password, String versioncode, String sign) {
        Subscription rxSubscription = mRetrofitHelper.getVipearnApproveInfo(username, password, versioncode, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipearnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(VipearnBean vipearnBean) {
                        // A null view or null bean drops the result; otherwise code 0 leads to
                        // startVipEarnings with the bean, and any other code, say 5, leads to
                        // againVipEarnings(5).
                        if (mView != null && vipearnBean != null) {
                            if (vipearnBean.getCode() == 0) {
                                mView.startVipEarnings(vipearnBean);
                            }else{
                                mView.againVipEarnings(vipearnBean.getCode());
                            }
                        }
                    }
                });

        // Registered right after subscribe returns, while the request may still be in flight.
        addSubscrebe(rxSubscription);
    }
}
