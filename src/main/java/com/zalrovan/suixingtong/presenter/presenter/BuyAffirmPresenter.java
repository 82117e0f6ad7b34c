/*
 * Places device purchase orders by three paths, Alipay, Wx and a plain path. Each path passes the
 * same fourteen parameters straight to its RetrofitHelper method. Each request runs on the io
 * scheduler and reports on the Android main thread. A reply with code 0 goes to the show callback
 * for that path, and any other code goes to the again callback. A stream error is logged under the
 * tag "TAG" and then sent to noNetWork.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import android.util.Log;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.BuyAlipayDeviceBean;
import com.zalrovan.suixingtong.model.bean.BuyDeviceBean;
import com.zalrovan.suixingtong.model.bean.BuyWxDeviceBean;
import com.zalrovan.suixingtong.presenter.contract.BuyAffirmContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyAffirmPresenter extends RxPresenter<BuyAffirmContract.View> implements BuyAffirmContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public BuyAffirmPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    /**
     * Alipay order. paytype and number are ints and the rest are strings; because many adjacent
     * parameters are strings, swapping two still compiles but sends the wrong values, so the order
     * must match getBuyAlipayDeviceApproveInfo.
     */
    @Override
    public void getAlipayBuyDeviceAttribute(String name, String password, String version, String price,String sign, String keyuserid,int paytype,String buyername,String productid,String idcard,String mobilr,String address,int number,String agentId) {
        Subscription rxSubscription = mRetrofitHelper.getBuyAlipayDeviceApproveInfo(name,password,version,price,sign,keyuserid,paytype,buyername,productid,idcard,mobilr,address,number,agentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyAlipayDeviceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is logged before the view is told, so the cause stays in
                        // the log even though noNetWork carries no detail.
                        Log.e("TAG","Error" + e);
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(BuyAlipayDeviceBean buyDeviceBean) {
                        // Only a null bean is filtered here; code 0 reaches showBuyAlipayDevice,
                        // while code 5, for example, reaches againBuyAlipayDevice(5).
                        if(buyDeviceBean!=null)
                            if(buyDeviceBean.getCode()==0){
                                mView.showBuyAlipayDevice(buyDeviceBean);
                            }else {
                                mView.againBuyAlipayDevice(buyDeviceBean.getCode());
                            }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Wx order, with the same fourteen parameters in the same order as the Alipay call; only the
     * RetrofitHelper method and the bean type differ.
     */
    @Override
    public void getWxBuyDeviceAttribute(String name, String password, String version, String price,String sign, String keyuserid,int paytype,String buyername,String productid,String idcard,String mobilr,String address,int number,String agentId) {
        Subscription rxSubscription = mRetrofitHelper.getBuyWxDeviceApproveInfo(name,password,version,price,sign,keyuserid,paytype,buyername,productid,idcard,mobilr,address,number,agentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyWxDeviceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged the same way as the Alipay path, so errors from both payment
                        // paths share the tag and the "Error" prefix.
                        Log.e("TAG","Error" + e);
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(BuyWxDeviceBean buyWxDeviceBean) {
                        if(buyWxDeviceBean!=null)
                            if(buyWxDeviceBean.getCode()==0){
                                mView.showBuyWxDevice(buyWxDeviceBean);
                            }else {
                                mView.againBuyWxDevice(buyWxDeviceBean.getCode());
                            }
                    }
                });
        addSubscrebe(rxSubscription);
    }
    /**
     * Plain order, again with the same parameter list, answered by showBuyDevice or
     * againBuyDevice.
     */
    @Override
    public void getBuyDeviceAttribute(String name, String password, String version, String price,String sign, String keyuserid,int paytype,String buyername,String productid,String idcard,String mobilr,String address,int number,String agentId) {
        Subscription rxSubscription = mRetrofitHelper.getBuyDeviceApproveInfo(name,password,version,price,sign,keyuserid,paytype,buyername,productid,idcard,mobilr,address,number,agentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyDeviceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG","Error" + e);
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(BuyDeviceBean buyDeviceBean) {
                        // Despite its indentation, this inner if sits under the null check, so a
                        // null bean skips both callbacks.
                        if(buyDeviceBean!=null)
                        if(buyDeviceBean.getCode()==0){
                            mView.showBuyDevice(buyDeviceBean);
                        }else {
                            mView.againBuyDevice(buyDeviceBean.getCode());
                        }
                    }
                });
        // Each of the three methods adds its own subscription, so placing orders by two paths in a
        // row keeps both requests running.
        addSubscrebe(rxSubscription);
    }
}
