/*
 * Handles three device requests: listing the user's devices, moving a device and registering a
 * device. Each method builds an Observable from RetrofitHelper with the caller's credentials,
 * version, sign, keyuserid and agentid. It runs the request on the IO scheduler, observes on the
 * main thread and passes the Subscription to addSubscrebe. Response code 0 picks the view's
 * success callback and other codes pick the retry callback. Any error is reported as no network.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import android.util.Log;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.DeviceMoveBean;
import com.zalrovan.suixingtong.model.bean.DeviceRegisterBean;
import com.zalrovan.suixingtong.model.bean.GetMyDeviceBean;
import com.zalrovan.suixingtong.presenter.contract.TransferContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransferPresenter extends RxPresenter<TransferContract.View> implements TransferContract.Presenter {


    /**
     * Set once in the constructor; it is the only source of the three device Observables.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public TransferPresenter(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getGetMyDeviceAttribute(String name, String password, String version, String sign, String keyuserid, String agentid) {

        // Arguments pass through in the order received, with keyuserid between sign and agentid in
        // both lists.
        Subscription rxSubscription = mRetrofitHelper.getGetMyDeviceApproveInfo(name, password, version, sign, keyuserid, agentid)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Observer<GetMyDeviceBean>() {
                                                        @Override
                                                        public void onCompleted() {

                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {

                                                            // Any failure is shown as no network, with no retry.
                                                            mView.noNetWork();

                                                        }

                                                        @Override
                                                        public void onNext(GetMyDeviceBean getMyDeviceBean) {

                                                            // A detached view or a null body ends the callback
                                                            // without an update.
                                                            if (mView!=null&&getMyDeviceBean!=null) {

                                                                if (getMyDeviceBean.getCode() == 0){

                                                                    // Success hands the whole bean to the view, which
                                                                    // reads the device data from it.
                                                                    mView.showMyDevice(getMyDeviceBean);

                                                                }else {

                                                                    // Unlike the other failure callbacks, againMyDevice
                                                                    // takes no argument, so the nonzero code is not
                                                                    // passed on.
                                                                    mView.againMyDevice();

                                                                }
                                                            }

                                                        }
                                                    });

        addSubscrebe(rxSubscription);

    }

    /**
     * moveto is passed between deviceid and agentid, matching the helper's parameter
     * order.
     */
    @Override
    public void getDeviceMoveAttribute(String name, String password, String version, String sign, String keyuserid, String deviceid, String moveto, String agentid) {

        // As in the list call, the request runs on the IO scheduler and its callbacks on the main
        // thread.
        Subscription rxSubscription = mRetrofitHelper.getDeviceMoveApproveInfo(name,password,version,sign,keyuserid,deviceid,moveto,agentid)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<DeviceMoveBean>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                        // Errors go to noNetWork exactly as in the other
                                                        // requests.
                                                        mView.noNetWork();

                                                    }

                                                    @Override
                                                    public void onNext(DeviceMoveBean deviceMoveBean) {

                                                        // Same null guard on the view and the body as the
                                                        // list call.
                                                        if (mView!=null&&deviceMoveBean!=null) {

                                                            if (deviceMoveBean.getCode() == 0){

                                                                // The code is forwarded even on success, so this
                                                                // branch hands the view 0.
                                                                mView.startDeviceTransfer(deviceMoveBean.getCode());

                                                            }else {

                                                                // A nonzero code is passed through as is: code 5
                                                                // reaches anginDeviceTransfer as 5.
                                                                mView.anginDeviceTransfer(deviceMoveBean.getCode());

                                                            }
                                                        }

                                                    }
                                                });
        addSubscrebe(rxSubscription);

    }

    /**
     * Same request pattern as the move call, without moveto.
     */
    @Override
    public void getDeviceRegisterAttribute(String name, String password, String version, String sign, String keyuserid, String deviceid, String agentid) {

        // deviceid follows keyuserid just as in the move request, and agentid stays last.
        Subscription rxSubscription = mRetrofitHelper.getDeviceRegisterApproveInfo(name,password,version,sign,keyuserid,deviceid,agentid)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<DeviceRegisterBean>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                        // Only this callback logs. The error message goes to
                                                        // logcat at debug level before the view is told. A
                                                        // Throwable with no message logs the word message
                                                        // followed by null.
                                                        Log.d("miao", "message"+e.getMessage());
                                                        mView.noNetWork();

                                                    }

                                                    @Override
                                                    public void onNext(DeviceRegisterBean deviceRegisterBean) {

                                                        // Skips the update when the view is gone or the body
                                                        // is null.
                                                        if (mView!=null&& deviceRegisterBean !=null) {

                                                            if (deviceRegisterBean.getCode() == 0){

                                                                // The success code, always 0 in this branch, is
                                                                // passed to the view.
                                                                mView.startDeviceRegister(deviceRegisterBean.getCode());

                                                            }else {

                                                                // Any other code, such as 3, is passed to
                                                                // againDeviceRegister unchanged.
                                                                mView.againDeviceRegister(deviceRegisterBean.getCode());

                                                            }
                                                        }

                                                    }
                                                });

        // The last of the three subscriptions handed to the RxPresenter base.
        addSubscrebe(rxSubscription);

    }
}
