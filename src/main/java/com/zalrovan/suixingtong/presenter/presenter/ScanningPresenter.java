/*
 * Implements ScanningContract.Presenter on top of RxPresenter, keeping the injected RetrofitHelper
 * but declaring no methods besides its constructor.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.presenter.contract.ScanningContract;

import javax.inject.Inject;

public class ScanningPresenter extends RxPresenter<ScanningContract.View> implements ScanningContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ScanningPresenter(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper = mRetrofitHelper;
    }
}
