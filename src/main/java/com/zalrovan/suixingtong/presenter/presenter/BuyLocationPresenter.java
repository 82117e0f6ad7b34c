/*
 * Fetches the current user's details for a purchase location screen and passes them to the view.
 * getGetUserAttribute gets an Observable from RetrofitHelper using name, password, version and
 * sign. It runs the request on the io scheduler and observes it on the Android main thread. Code 0
 * goes to startGetUser, other codes go to againGetUser, and stream errors go to noNetWork.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.GetUserBean;
import com.zalrovan.suixingtong.presenter.contract.BuyLocationContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyLocationPresenter extends RxPresenter<BuyLocationContract.View> implements BuyLocationContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public BuyLocationPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    /**
     * The four arguments go to getGetUserApproveInfo in the same order they arrive.
     */
    @Override
    public void getGetUserAttribute(String name, String password, String version, String sign) {
        Subscription rxSubscription = mRetrofitHelper.getGetUserApproveInfo(name,password,version,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetUserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(GetUserBean getUserBean) {
                        // A null view or null bean drops the reply; code 0 shows the user, while
                        // code 4, for example, becomes againGetUser(4).
                        if(mView!=null&&getUserBean!=null)
                            if(getUserBean.getCode()==0){
                                mView.startGetUser(getUserBean);
                            }else {
                                mView.againGetUser(getUserBean.getCode());
                            }
                    }
                });
        // The Subscription is handed to addSubscrebe from the base class, one per call.
        addSubscrebe(rxSubscription);
    }
}
