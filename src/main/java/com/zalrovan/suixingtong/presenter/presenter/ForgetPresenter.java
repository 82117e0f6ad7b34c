/*
 * Handles password reset, login and SMS code requests for the forget-password view, all through
 * RetrofitHelper. Each call runs on the IO scheduler and answers on the Android main thread. Each
 * passes its Subscription to the RxPresenter base via addSubscrebe. Nothing here ties the three
 * calls together, so the view chooses any sequence, such as fetching a code before the reset. On
 * success, the reset and login callbacks hand the caller's own name and password back to the view.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.ForgetBean;
import com.zalrovan.suixingtong.model.bean.LoginBean;
import com.zalrovan.suixingtong.model.bean.SMSBean;
import com.zalrovan.suixingtong.presenter.contract.ForgetContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPresenter extends RxPresenter<ForgetContract.View> implements ForgetContract.Presenter {
    private RetrofitHelper mRetrofitHelper;
    @Inject
    public ForgetPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getForgetAttribute(String name, String password, String code, String version, String sign) {
        // The argument order differs from this method's own: code moves from third place to last,
        // after version and sign.
        Subscription rxSubscription = mRetrofitHelper.getForgetApproveInfo(name, password,version,sign, code).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ForgetBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                    mView.noNetWork();
            }

            @Override
            public void onNext(ForgetBean forgetBean) {
                if(forgetBean !=null && mView!=null){
                    if (forgetBean.getCode()==0){
                        // name and password are this method's own arguments, captured by the
                        // Observer. A successful reset therefore returns exactly what the caller
                        // sent.
                        mView.startForget(name,password);
                    }else{
                        mView.againForget(forgetBean.getCode());
                        }
                    }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getLoginAttribute(String name, String password, double lon, double lat, String version, String sign, String agentid) {
        // The order is rearranged here too: version and sign come before lon and lat, and agentid
        // goes last.
        Subscription rxSubscription = mRetrofitHelper.getLoginApproveInfo(name,password,version,sign,lon,lat,
                agentid).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.noNetWork();
            }

            @Override
            public void onNext(LoginBean loginBean) {
                if(loginBean !=null && mView!=null){
                    // On code 0, the bean plus the submitted name and password go to startLogin.
                    // Any other code, such as 1, goes alone to againLogin.
                    if (loginBean.getCode()==0){
                        mView.startLogin(loginBean,name,password);
                    }else{
                        mView.againLogin(loginBean.getCode());
                    }
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getForgetCode(String name,String version,String sign,String agentid) {
        Subscription rxSubscription = mRetrofitHelper.getSMSCodeInfo(name,version,sign,agentid).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SMSBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.noNetWork();
            }

            @Override
            public void onNext(SMSBean smsBean) {
                if(smsBean !=null && mView!=null){
                    // The SMS result is not branched on. Both the message and the code go to
                    // setSMSCodeState, leaving the view to judge success.
                    mView.setSMSCodeState(smsBean.getMsg(),smsBean.getCode());
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

}
