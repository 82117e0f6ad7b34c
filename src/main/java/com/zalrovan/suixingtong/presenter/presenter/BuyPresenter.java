/*
 * Fetches device data through the injected RetrofitHelper and passes it to the buy view.
 * getDeviceAttribute runs the request on the IO scheduler and delivers results on the Android main
 * thread, so the view is called on the UI thread. It then hands the Subscription to the
 * RxPresenter base through addSubscrebe. Unlike the other presenters here, this one forwards the
 * response code to the view instead of branching on it.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import android.util.Log;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.GetDeviceBean;
import com.zalrovan.suixingtong.presenter.contract.BuyContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyPresenter extends RxPresenter<BuyContract.View> implements BuyContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public BuyPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getDeviceAttribute(String name,String password,String version,String sign,String agentid) {
        Subscription rxSubscription = mRetrofitHelper.getGetDeviceApproveInfo(name,password,version,
                sign,agentid).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetDeviceBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "Error" + e );
                // Any Throwable reaching this Observer is shown to the view as noNetWork, whatever
                // its cause.
                mView.noNetWork();
            }

            @Override
            public void onNext(GetDeviceBean getDeviceBean) {
                // No code check happens here: showDevice gets the bean and its code, so the view
                // decides what a nonzero code means.
                if (getDeviceBean !=null && mView!=null){
                    mView.showDevice(getDeviceBean,getDeviceBean.getCode());
                }
            }
        });
       addSubscrebe(rxSubscription);
    }

}
