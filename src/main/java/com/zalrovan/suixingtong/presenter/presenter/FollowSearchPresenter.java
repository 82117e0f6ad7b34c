/*
 * Holds an injected RetrofitHelper for the follow-search view but defines no requests of its own.
 * Any further behaviour is inherited from RxPresenter.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.presenter.contract.FollowSearchContract;

import javax.inject.Inject;

public class FollowSearchPresenter extends RxPresenter<FollowSearchContract.View> implements FollowSearchContract.Presenter{
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public FollowSearchPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        //注入进来
    }
}
