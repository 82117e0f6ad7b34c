/*
 * Requests the user's device list and uploads a location for the control view, both through
 * RetrofitHelper. Each method subscribes on the IO scheduler and observes on the Android main
 * thread. Each then registers its Subscription with the RxPresenter base through addSubscrebe. The
 * device-list response is split on its code. The location upload ignores every callback, so the
 * view learns nothing about its outcome.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.GetMyDeviceBean;
import com.zalrovan.suixingtong.model.bean.UpLoadAddressBean;
import com.zalrovan.suixingtong.presenter.contract.ControlContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ControlPresenter extends RxPresenter<ControlContract.View> implements ControlContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ControlPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getMyDevicesAttribute(String name,String password,String version,String sign,String keyuserid,String agentid) {
        Subscription rxSubscription = mRetrofitHelper.getGetMyDeviceApproveInfo(name,password,version,
                sign,keyuserid,agentid).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetMyDeviceBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any error reaching this Observer, whatever its cause, is shown as noNetWork.
                mView.noNetWork();
            }

            @Override
            public void onNext(GetMyDeviceBean getMyDeviceBean) {
                if(mView != null && getMyDeviceBean!=null) {
                    // Code 0 means success and the whole bean goes to startMyDevices. Any other
                    // code, for example 3, is passed alone to againMyDevices.
                    if(getMyDeviceBean.getCode()==0){
                        mView.startMyDevices(getMyDeviceBean);
                    }else {
                        mView.againMyDevices(getMyDeviceBean.getCode());
                    }
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getUpLoadAddressAttribute(String name, String password, String version, String sign,
                                          Double lon, Double lat, String userid, String devid) {
        // Both the upload's result and its errors are dropped by the empty callbacks below, so the
        // view stays unchanged whether or not the upload succeeds.
        Subscription rxSubscription = mRetrofitHelper.getUpLoadAddsApproveInfo(name, password,
                version,sign,lon,lat,userid,devid).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpLoadAddressBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(UpLoadAddressBean upLoadAddressBean) {

            }
        });
        addSubscrebe(rxSubscription);
    }
}
