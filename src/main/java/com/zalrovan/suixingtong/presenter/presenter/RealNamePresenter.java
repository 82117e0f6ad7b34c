/*
 * Submits a real-name certification request for a view. getCertificationAttribute sends the user
 * strings and two multipart photo parts through RetrofitHelper, runs the upload on the io
 * scheduler and delivers the result on the Android main thread. A response with code 0 goes to
 * startCertification, any other code goes to againCertification, and a failed request goes to
 * noNetWork. The subscription is registered with the RxPresenter base through addSubscrebe.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.RealNameBean;
import com.zalrovan.suixingtong.presenter.contract.RealNameContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RealNamePresenter extends RxPresenter<RealNameContract.View> implements RealNameContract.Presenter {
    /**
     * Set only by the injecting constructor and used for the single certification call.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public RealNamePresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /**
     * photo1 and photo2 are already-built MultipartBody.Part values, so the caller builds the file
     * parts and this method only forwards them.
     */
    @Override
    public void getCertificationAttribute(String name, String password, String version, String sign, String userid, String idcard,
                                          String username, MultipartBody.Part photo1, MultipartBody.Part photo2){
        // The seven strings and two parts are passed in declared order; because the idcard and
        // username strings are adjacent, a swap would still compile.
        Subscription rxSubscription = mRetrofitHelper.getCertificationApproveInfo(name, password, version,sign, userid, idcard, username,
                photo1,photo2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RealNameBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(RealNameBean realNameBean) {
                        // Nothing is delivered when the view is absent or the server returns no
                        // bean.
                        if (mView != null && realNameBean != null) {
                            // Code 0 starts the certification flow in the view; any other value,
                            // for example 1, goes to againCertification(1) unchanged.
                            if (realNameBean.getCode() == 0) {
                                mView.startCertification(realNameBean);
                            } else {
                                mView.againCertification(realNameBean.getCode());
                            }
                        }
                    }
                });
        // The upload is already running when its subscription is handed to the base class.
        addSubscrebe(rxSubscription);
    }
}
