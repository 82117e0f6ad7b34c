/*
 * Drives a data-package screen through four independent requests: a package list lookup and three
 * purchase paths (Alipay, WeChat Pay and account balance). Each method sends its arguments through
 * the injected RetrofitHelper, subscribes on the io scheduler, observes on the Android main thread
 * and registers the subscription with RxPresenter through addSubscrebe. The list lookup passes
 * every response code to the view in one call. Each purchase splits code 0 into a show call and
 * any other code into an again call. Only the list lookup reports errors, through noNetWork.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.BuyAlipayPackageBean;
import com.zalrovan.suixingtong.model.bean.BuyPackageBean;
import com.zalrovan.suixingtong.model.bean.BuyWxPackageBean;
import com.zalrovan.suixingtong.model.bean.GetPackageBean;
import com.zalrovan.suixingtong.presenter.contract.PackagesContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PackagesPresenter extends RxPresenter<PackagesContract.View> implements PackagesContract.Presenter {

    /**
     * This is the sole dependency, shared by all four request methods.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public PackagesPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /**
     * The list request takes automode, type and agentid rather than keyuserid, unlike the three
     * purchase calls below.
     */
    @Override
    public void getPackageAttribute(String name, String password, String version, String sign, String automode, String type, String agentid) {
        Subscription rxSubscription = mRetrofitHelper.getGetPackageApproveInfo(name,password,version, sign, automode, type, agentid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPackageBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(GetPackageBean getPackageBean) {
                        // The null checks here guard the view and the bean; the code itself is not
                        // checked.
                        if (getPackageBean != null && mView != null) {
                            // Unlike the purchase methods, this one does not branch on the code:
                            // the bean and its code go to the view together, so the view has to
                            // tell success from failure itself.
                            mView.showPackage(getPackageBean,getPackageBean.getCode());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * The purchase parameters follow the order name, password, version, price, sign, keyuserid,
     * paytype, packid, agentid; paytype is the only non-String value and is forwarded unchanged.
     */
    @Override
    public void getBuyAlipayPackageAttribute(String name, String password, String version, String price, String sign, String keyuserid, int paytype, String packid, String agentid) {
        // The arguments are passed in exactly the declared order, and RetrofitHelper must expect
        // that same order because most of them are Strings.
        Subscription rxSubscription = mRetrofitHelper.getBuyAlipayPackageApproveInfo(name,password,version,price, sign, keyuserid, paytype, packid, agentid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyAlipayPackageBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    // With an empty onError, a failed Alipay purchase request produces no callback
                    // to the view.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BuyAlipayPackageBean packageBean) {
                        // Only the bean is checked for null here; mView is used as is.
                        if (packageBean != null) {
                            // Code 0 leads to showBuyAlipayPackage with the whole bean; for
                            // example, code 2 leads to againBuyAlipayPackage(2) instead.
                            if (packageBean.getCode() == 0) {
                                mView.showBuyAlipayPackage(packageBean);
                            } else {
                                mView.againBuyAlipayPackage(packageBean.getCode());
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * This has the same signature and flow as the Alipay purchase, except that the request and
     * result types are the WeChat Pay ones.
     */
    @Override
    public void getBuyWxPackageAttribute(String name, String password, String version, String price, String sign, String keyuserid, int paytype, String packid, String agentid) {
        Subscription rxSubscription = mRetrofitHelper.getBuyWxPackageApproveInfo(name,password,version,price, sign, keyuserid, paytype, packid, agentid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyWxPackageBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    // Errors end the stream silently, so the view receives neither
                    // showBuyWxPackage nor againBuyWxPackage when the request fails.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BuyWxPackageBean packageBean) {
                        // A null response is ignored; otherwise exactly one of the two view
                        // callbacks runs.
                        if (packageBean != null) {
                            if (packageBean.getCode() == 0) {
                                mView.showBuyWxPackage(packageBean);
                            } else {
                                mView.againBuyWxPackage(packageBean.getCode());
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * 使用余额购买数据包
     */
    @Override
    public void getBuybalancePackageAttribute(String name, String password, String version, String price, String sign, String keyuserid, int paytype, String packid, String agentid) {
        // The same nine purchase arguments go to the balance endpoint, and the result is a
        // BuyPackageBean rather than a payment-provider bean.
        Subscription rxSubscription = mRetrofitHelper.getBuybalancePackageAttribute(name,password,version,price, sign, keyuserid, paytype, packid, agentid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyPackageBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    // As in the other purchase paths, an error is dropped here without any view
                    // callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BuyPackageBean buyPackageBean) {
                        // A null bean is skipped; the view itself is not checked before use.
                        if (buyPackageBean != null){
                            // Code 0 means success and passes the bean on; any other code, such as
                            // 5, is passed alone to againBuyPackage(5).
                            if (buyPackageBean.getCode() == 0){
                                mView.showBuyPackage(buyPackageBean);
                            }else{
                                mView.againBuyPackage(buyPackageBean.getCode());
                            }
                        }
                    }
                });
        // Each call adds its own subscription, so repeated purchases register several
        // subscriptions with the base class.
        addSubscrebe(rxSubscription);

    }
}
