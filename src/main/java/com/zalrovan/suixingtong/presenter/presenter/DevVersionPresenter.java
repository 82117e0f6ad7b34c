/*
 * Drives a device version check, a file upload and a progress poll for the version view, each
 * through RetrofitHelper. Every request runs on the IO scheduler and reports back on the Android
 * main thread. Each stores its Subscription with the RxPresenter base via addSubscrebe. The three
 * methods are independent calls, and the view chooses any order between them, such as polling
 * progress after an upload. Success is judged differently per call: code 0 for the version query,
 * code 200 for the upload, and any state other than 2 for progress.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import android.util.Log;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.DevVersionBean;
import com.zalrovan.suixingtong.model.bean.DevVersionUpBean;
import com.zalrovan.suixingtong.model.bean.ProgressBean;
import com.zalrovan.suixingtong.presenter.contract.DevVersionContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DevVersionPresenter extends RxPresenter<DevVersionContract.View> implements DevVersionContract.Presenter{

    private RetrofitHelper mRetrofitHelper;
    @Inject
    public DevVersionPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
        //注入进来
    }
    @Override
    public void getDevVersionAttribute(String name, String password, String version, String sign, String type) {
        Subscription rxSubscription = mRetrofitHelper.getDevVersionApproveInfo(name,
                password,version,sign,type).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DevVersionBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.noNetWork();
            }

            @Override
            public void onNext(DevVersionBean devVersionBean) {
                if(mView != null && devVersionBean!=null) {
                    // Code 0 passes the bean to startDevVersion. Any other code, say 1, passes
                    // only that number to againDevVersion.
                    if(devVersionBean.getCode()==0){
                        mView.startDevVersion(devVersionBean);
                    }else {
                        mView.againDevVersion(devVersionBean.getCode());
                    }
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getDevVersionUpAttribute(MultipartBody.Part file) {
        Subscription rxSubscription = mRetrofitHelper.getDevVersionUpApproveInfo(file).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DevVersionUpBean>() {
            @Override
            public void onCompleted() {

                Log.d("miao","失败了");
            }

            @Override
            public void onError(Throwable e) {
                Log.d("miao",""+e.getMessage());
                mView.noNetWork();
            }
            @Override
            public void onNext(DevVersionUpBean devVersionUpBean) {
                if(mView != null && devVersionUpBean!=null) {
                    // Unlike the version query, success here is code 200. On any other code the
                    // whole bean, not just the code, goes to againDevVersionUp, so the view can
                    // read its contents.
                    if(devVersionUpBean.getCode()== 200){
                        mView.startDevVersionUp(devVersionUpBean);
                    }else {
                        mView.againDevVersionUp(devVersionUpBean);
                    }
                }
            }
        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getProgressAttribute() {
        Subscription rxSubscription = mRetrofitHelper.getProgressApproveInfo().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ProgressBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.d("miao",""+e.getMessage());
                mView.noNetWork();
            }

            @Override
            public void onNext(ProgressBean progressBean) {
                if(mView != null && progressBean!=null) {
                    // Only state 2 is routed to againDevVersionPragress, which takes no argument.
                    // Every other state, for instance 0 or 1, sends the bean to
                    // startDevVersionPragress.
                    if(progressBean.getState()!=2){
                        mView.startDevVersionPragress(progressBean);
                    }else {
                        mView.againDevVersionPragress();
                    }
                }
            }
        });
        addSubscrebe(rxSubscription);

    }
}
