/*
 * Requests nearby map markers for a coordinate pair and passes the result to the HotMapContract
 * view. The one method sends the request through RetrofitHelper on RxJava's IO scheduler and
 * switches to the Android main thread for callbacks. It then registers the subscription with the
 * RxPresenter base class through addSubscrebe.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.MarkerBean;
import com.zalrovan.suixingtong.presenter.contract.HotMapContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotMapPresenter extends RxPresenter<HotMapContract.View> implements HotMapContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public HotMapPresenter(RetrofitHelper mRetrofitHelper ) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    /**
     * longitude and latitude are boxed Doubles forwarded to the helper in that order. Code 0 shows
     * the markers via showMaker, any other code, for example 2, reaches againMaker(2), and an
     * error from the observable calls noNetWork.
     */
    @Override
    public void getgetNearVifiAttribute(String username, String password, String version, String sign,
                                        Double longitude,Double latitude) {
        Subscription rxSubscription = mRetrofitHelper.getNearVifiApproveInfo(username,password,version,sign,longitude,latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarkerBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(MarkerBean markerBean) {
                        // Nothing reaches the view when it is detached (mView null) or the bean is
                        // null.
                        if (mView !=null && markerBean != null) {
                            if (markerBean.getCode() == 0) {
                                mView.showMaker(markerBean);
                            }else {
                                mView.againMaker(markerBean.getCode());
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
