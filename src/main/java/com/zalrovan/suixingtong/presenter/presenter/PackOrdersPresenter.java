/*
 * Loads the list of packaged orders for a view. getPackOrdersAttribute passes the credentials,
 * version, sign and keyuserid strings to RetrofitHelper, runs the call on the io scheduler and
 * switches to the Android main thread before the observer sees any result. A code of 0 goes to
 * showPackOrders, any other code goes to againPackOrders, and an error goes to noNetWork. The
 * subscription is registered with the RxPresenter base through addSubscrebe.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.PackOrdersBean;
import com.zalrovan.suixingtong.presenter.contract.PackOrdersContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PackOrdersPresenter extends RxPresenter<PackOrdersContract.View> implements PackOrdersContract.Presenter {
    /**
     * Injected through the constructor and used for the single request this presenter makes.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public PackOrdersPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getPackOrdersAttribute(String name, String password, String version, String sign, String keyuserid) {
        // The argument order here must match the parameter order of getPackOrdersApproveInfo,
        // because every argument except the view is a plain String and a swap would not be caught
        // at compile time.
        Subscription rxSubscription = mRetrofitHelper.getPackOrdersApproveInfo(name,password,version, sign, keyuserid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PackOrdersBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(PackOrdersBean packOrdersBean) {
                        // Both a missing view and a null response end the callback without
                        // touching the view.
                        if (mView!=null && packOrdersBean != null) {
                            // Only code 0 counts as success; any other value, including a negative
                            // one, is passed unchanged to againPackOrders.
                            if (packOrdersBean.getCode() == 0) {
                                mView.showPackOrders(packOrdersBean);
                            } else {
                                mView.againPackOrders(packOrdersBean.getCode());
                            }
                        }
                    }
                });
        // The subscription is handed over after subscribe returns, so the network call may already
        // be in progress.
        addSubscrebe(rxSubscription);
    }
}
