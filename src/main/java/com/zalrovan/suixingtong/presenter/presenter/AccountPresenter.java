/*
 * Fetches the user's account details and hands them to the view. getUserInfoAttribute gets an
 * Observable from RetrofitHelper, runs it on the io scheduler and delivers the reply on the
 * Android main thread. A reply with code 0 goes to startAccount, any other code goes to
 * againAccount, and a stream error goes to noNetWork. The Subscription is passed to addSubscrebe
 * from the base class.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.UserBean;
import com.zalrovan.suixingtong.presenter.contract.AccountContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountPresenter extends RxPresenter<AccountContract.View> implements AccountContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AccountPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getUserInfoAttribute(String name,String password,String version,String sign) {
        Subscription rxSubscription = mRetrofitHelper.getUserApproveInfo(name,password,version,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        // A null view or a null bean is ignored, so no callback fires; for
                        // example, code 0 shows the account and code 3 calls againAccount(3).
                        if(mView!=null&&userBean!=null)
                            if(userBean.getCode()==0){
                                // An exception thrown by startAccount is caught here, so RxJava
                                // does not route it to onError and the view is not told noNetWork.
                                try {
                                    mView.startAccount(userBean);
                                }catch (Exception e){

                                }

                            }else {
                                mView.againAccount(userBean.getCode());
                            }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
