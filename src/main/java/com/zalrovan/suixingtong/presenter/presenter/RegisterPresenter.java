/*
 * Runs the three account requests behind the register screen: registration, login and SMS code,
 * each through the injected RetrofitHelper. Every method takes the same path. It asks the helper
 * for an Observable, runs the request on the RxJava IO scheduler, moves the callbacks to the
 * Android main thread and reports to the view inherited from RxPresenter. A response code of 0
 * selects the view's success callback and any other code its retry callback. The SMS request is
 * the exception and forwards message and code unchanged. Each Subscription is then passed to the
 * base class's addSubscrebe.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.LoginBean;
import com.zalrovan.suixingtong.model.bean.RegisterBean;
import com.zalrovan.suixingtong.model.bean.SMSBean;
import com.zalrovan.suixingtong.presenter.contract.RegisterContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    /**
     * Set only by the constructor and used by all three request methods as their single source of
     * network Observables.
     */
    private RetrofitHelper mRetrofitHelper;



    /**
     * Marked for injection, so RegisterPresenter_Factory can build the presenter by passing in a
     * RetrofitHelper.
     */
    @Inject
    public RegisterPresenter(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * Sends the registration request. The helper takes version and sign before code,
     * so the arguments are reordered here rather than passed in the order received.
     */
    @Override
    public void getRegisterAttribute(final String name, final String password, String code, String version, String sign, String agentid) {
        // subscribeOn moves the HTTP call off the caller's thread onto the IO scheduler, and
        // observeOn delivers the callbacks below on the main thread, where the view may touch
        // widgets.
        Subscription rxSubscription = mRetrofitHelper.getRegisterApproveInfo(name, password, version, sign, code, agentid)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<RegisterBean>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // Every failure, whatever its cause, is shown to the
                                                        // user as a network problem, and nothing is retried.
                                                        mView.noNetWork();
                                                    }

                                                    @Override
                                                    public void onNext(RegisterBean registerBean) {

                                                        // A null body or a view that is no longer attached
                                                        // ends the callback without any update.
                                                        if (registerBean != null&&mView!=null) {

                                                            // Code 0 means success. For example, code 0 leads to
                                                            // startRegister, while code 2 becomes
                                                            // againRegister(2).
                                                            if (registerBean.getCode() == 0){

                                                                // The view receives the name and password the caller
                                                                // sent, not values from the response. This is why
                                                                // both parameters are final: the anonymous Observer
                                                                // captures them.
                                                                mView.startRegister(name, password);

                                                            }else {

                                                                mView.againRegister(registerBean.getCode());

                                                            }
                                                        }

                                                    }
                                                });
        // Registers the subscription with the RxPresenter base, the same last step each request
        // method takes.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getLoginAttribute(String name, String password, double lon, double lat, String version, String sign, String agentid) {
        // The helper expects version and sign before the coordinates, so lon and lat move from
        // third and fourth place to fifth and sixth.
        Subscription rxSubscription = mRetrofitHelper.getLoginApproveInfo(name,password,version,sign,lon,lat,agentid)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<LoginBean>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                        // Same handling as registration: any error is
                                                        // reported as no network.
                                                        mView.noNetWork();

                                                    }

                                                    @Override
                                                    public void onNext(LoginBean loginBean) {

                                                        if (mView!=null&&loginBean!=null) {

                                                            if (loginBean.getCode() == 0){

                                                                // On code 0 the view gets the whole LoginBean
                                                                // together with the name and password passed in, not
                                                                // just a flag.
                                                                mView.startLogin(loginBean, name, password);

                                                            }else {

                                                                // Any nonzero code reaches againLogin unchanged.
                                                                mView.againLogin(loginBean.getCode());

                                                            }
                                                        }

                                                    }
                                                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getRegisterCode(String name, String version, String sign, String agentid) {
        // Requests an SMS code for name. Unlike the other two calls, it sends no password.
        Subscription rxSubscription = mRetrofitHelper.getSMSCodeInfo(name,version,sign,agentid)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<SMSBean>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        mView.noNetWork();
                                                    }

                                                    @Override
                                                    public void onNext(SMSBean smsBean) {

                                                        if (smsBean!=null&&mView!=null) {

                                                            // There is no success check here. The server message
                                                            // and code both go to the view, which decides what a
                                                            // given code means.
                                                            mView.setSMSCodeState(smsBean.getMsg(), smsBean.getCode());

                                                        }

                                                    }
                                                });
        addSubscrebe(rxSubscription);
    }
}
