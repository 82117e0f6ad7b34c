/*
 * Runs three network requests and forwards each reply to the view: the operator mode for a vifiid,
 * a card choice for a vifiid, user and operator, and the user's device list. Each method gets an
 * Observable from RetrofitHelper, subscribes on the io scheduler, observes on the Android main
 * thread and registers the Subscription with addSubscrebe. A reply with code 0 goes to the
 * matching start callback, and any other code goes to the matching again callback with that code.
 * Stream errors go to nocard for the first two requests and to noNetWork for the device list.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.ChooseCardBean;
import com.zalrovan.suixingtong.model.bean.GetMyDeviceBean;
import com.zalrovan.suixingtong.model.bean.OperatorModeBean;
import com.zalrovan.suixingtong.presenter.contract.AutoContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoPresenter extends RxPresenter<AutoContract.View> implements AutoContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AutoPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    /**
     * Fetches the operator mode for one vifiid; code 0 passes the bean to startOperatorMode, while
     * code 2, for example, becomes againOperatorMode(2).
     */
    @Override
    public void getOperatorModeAttribute(String name, String password, String version, String sign, String vifiid) {
        Subscription rxSubscription = mRetrofitHelper.getOperatorModeApproveInfo(name,password,version,sign,vifiid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OperatorModeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors on this request go to nocard rather than noNetWork, as they do
                        // for the card-choice request below.
                        mView.nocard();
                    }

                    @Override
                    public void onNext(OperatorModeBean operatorModeBean) {
                        // The reply is dropped when either the view or the bean is null, so
                        // neither callback fires in that case.
                        if(mView!=null&&operatorModeBean!=null)
                            if(operatorModeBean.getCode()==0){
                                mView.startOperatorMode(operatorModeBean);
                            }else {
                                mView.againOperatorMode(operatorModeBean.getCode());
                            }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Same flow as the operator-mode request, with keyuserid and operator also passed to
     * RetrofitHelper in this order after vifiid.
     */
    @Override
    public void getChooseCardAttribute(String name, String password, String version, String sign, String vifiid, String keyuserid,String operator) {
        Subscription rxSubscription = mRetrofitHelper.getChooseCardApproveInfo(name,password,version,sign,vifiid,keyuserid,operator)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChooseCardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.nocard();
                    }

                    @Override
                    public void onNext(ChooseCardBean chooseCardBean) {
                        if(mView!=null&&chooseCardBean!=null)
                            if(chooseCardBean.getCode()==0){
                                mView.startChooseCard(chooseCardBean);
                            }else{
                                mView.againChooseCard(chooseCardBean.getCode());
                            }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Loads the devices for keyuserid and agentid; code 0 reaches startMyDevices and any other
     * code reaches againMyDevices.
     */
    @Override
    public void getMyDevicesAttribute(String name, String password, String version, String sign, String keyuserid, String agentid) {
        Subscription rxSubscription = mRetrofitHelper.getGetMyDeviceApproveInfo(name,password,version,sign,keyuserid,agentid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetMyDeviceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This request reports stream errors as noNetWork, unlike the two requests
                        // above.
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(GetMyDeviceBean getMyDeviceBean) {
                        if(mView!=null&&getMyDeviceBean!=null)
                            if(getMyDeviceBean.getCode()==0){
                                mView.startMyDevices(getMyDeviceBean);
                            }else {
                                mView.againMyDevices(getMyDeviceBean.getCode());
                            }
                    }
                });
        // Each call adds a new subscription without cancelling earlier ones, so repeated calls can
        // leave several requests in flight at once.
        addSubscrebe(rxSubscription);
    }
}
