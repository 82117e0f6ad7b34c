/*
 * Loads the user's earnings through RetrofitHelper for the earnings view. getEarningsAttribute
 * subscribes on the IO scheduler, observes on the Android main thread, and registers the
 * Subscription with the RxPresenter base through addSubscrebe. The response is then routed by its
 * code.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.UserearnBean;
import com.zalrovan.suixingtong.presenter.contract.EarningsContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EarningsPresenter extends RxPresenter<EarningsContract.View> implements EarningsContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public EarningsPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getEarningsAttribute(String name,String password,String version,String sign) {
        Subscription rxSubscription = mRetrofitHelper.getUserearnApproveInfo(name,password,version,sign).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserearnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Every error reaching this Observer, whatever its cause, is presented to the view
                // as noNetWork.
                mView.noNetWork();
            }

            @Override
            public void onNext(UserearnBean userearnBean) {
                if(mView != null && userearnBean!=null) {
                   // Code 0 hands the full bean to startEarnings. Any other value, for example 2,
                   // sends only the code to againEarnings. The outer check skips both when the
                   // view or the response is null.
                   if(userearnBean.getCode()==0){
                       mView.startEarnings(userearnBean);
                   }else {
                       mView.againEarnings(userearnBean.getCode());
                   }
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

}
