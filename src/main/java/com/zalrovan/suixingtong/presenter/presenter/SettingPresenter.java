/*
 * Asks the server for version information through RetrofitHelper and reports the outcome to the
 * settings view. The request runs on the IO scheduler and its callbacks run on the main thread.
 * Code 0 passes the whole GetVersionBean to startVersion; anything else passes only the code to
 * againVersion. Errors of any kind become noNetWork.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.GetVersionBean;
import com.zalrovan.suixingtong.presenter.contract.SettingContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter {

   private RetrofitHelper mRetrofitHelper;

    @Inject
    public SettingPresenter(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * type is the only int argument. All arguments reach the helper in the order received.
     */
    @Override
    public void getGetVersionAttribute(String name, String password, String version, String sign, int type, String agentid) {

        // type is the request's only numeric argument.
        Subscription rxSubscription = mRetrofitHelper.getGetVersionApproveInfo(name, password, version, sign, type, agentid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetVersionBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any error ends the request and is shown as no network, whatever its
                        // cause.
                        mView.noNetWork();

                    }

                    @Override
                    public void onNext(GetVersionBean getVersionBean) {

                        // Skips the update if the view is gone or the body is null.
                        if (mView!=null&&getVersionBean!=null) {

                            if (getVersionBean.getCode() == 0){

                                mView.startVersion(getVersionBean);

                            }else {

                                // Only the nonzero code reaches the view and the rest of the bean
                                // is dropped: for example, code 1 becomes againVersion(1).
                                mView.againVersion(getVersionBean.getCode());

                            }
                        }

                    }
                });
        // Registered with the RxPresenter base like the other requests' subscriptions.
        addSubscrebe(rxSubscription);
    }
}
