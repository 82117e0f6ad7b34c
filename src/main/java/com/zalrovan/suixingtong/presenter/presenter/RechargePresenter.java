/*
 * Tops up the account balance through two payment paths: Alipay and WeChat Pay. Both methods send
 * the same eight arguments through RetrofitHelper, run the call on the io scheduler and observe
 * the result on the Android main thread. Code 0 goes to a show callback, any other code goes to an
 * again callback, and an error goes to noNetWork. Each subscription is registered with RxPresenter
 * through addSubscrebe.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.BuyAlipayBalanceBean;
import com.zalrovan.suixingtong.model.bean.BuyWxBalanceBean;
import com.zalrovan.suixingtong.presenter.contract.RechargeContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargePresenter extends RxPresenter<RechargeContract.View> implements RechargeContract.Presenter {
    /**
     * This is the one dependency, supplied by the injecting constructor and used by both recharge
     * methods.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public RechargePresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /**
     * paytype is the only int among the arguments; it and the seven strings are forwarded
     * unchanged to getAccRechargeAlipayApproveInfo.
     */
    @Override
    public void getBuyAlipayBalanceAttribute(String name, String password, String version, String price, String sign, String keyuserid, int paytype, String agentid) {
        // The call order is name, password, version, price, sign, keyuserid, paytype, agentid, and
        // it must match what RetrofitHelper expects.
        Subscription rxSubscription = mRetrofitHelper.getAccRechargeAlipayApproveInfo(name,password, version,price, sign, keyuserid, paytype,agentid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyAlipayBalanceBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the package purchase paths, a failed recharge request reports
                        // back to the view through noNetWork.
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(BuyAlipayBalanceBean buyAlipayBalanceBean) {
                        // The view and the bean are both checked before either callback runs.
                        if (mView != null && buyAlipayBalanceBean != null) {
                            // Code 0 delivers the whole bean; for example, code 4 calls
                            // againBuyAlipayBalance(4) with the code alone.
                            if (buyAlipayBalanceBean.getCode() == 0) {
                                mView.showBuyAlipayBalance(buyAlipayBalanceBean);
                            } else {
                                mView.againBuyAlipayBalance(buyAlipayBalanceBean.getCode());
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * This mirrors the Alipay recharge step for step, with only the endpoint and result type
     * changed to the WeChat Pay ones.
     */
    @Override
    public void getBuyWxBalanceAttribute(String name, String password, String version, String price, String sign, String keyuserid, int paytype, String agentid) {
        // The arguments are the same eight, in the same order, as in the Alipay call.
        Subscription rxSubscription = mRetrofitHelper.getAccRechargeWxApproveInfo(name,password, version,price, sign, keyuserid, paytype,agentid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyWxBalanceBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(BuyWxBalanceBean buyWxBalanceBean) {
                        if (mView != null && buyWxBalanceBean != null) {
                            // Success is code 0; any other code is passed to againBuyWxBalance
                            // without the bean.
                            if (buyWxBalanceBean.getCode() == 0) {
                                mView.showBuyWxBalance(buyWxBalanceBean);
                            } else {
                                mView.againBuyWxBalance(buyWxBalanceBean.getCode());
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
