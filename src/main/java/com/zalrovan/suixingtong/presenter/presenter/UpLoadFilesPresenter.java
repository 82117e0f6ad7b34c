/*
 * Fetches upload-related data from RetrofitHelper and hands each result to the bound view, with
 * one request per presenter method. Every method builds the same pipeline. The request runs on the
 * io scheduler, callbacks are delivered on the Android main thread, and the resulting Subscription
 * is passed to RxPresenter's addSubscrebe. The file-upload call branches on the response code,
 * while the list calls branch only on whether a bean arrived. The Date variants issue the same
 * three list requests as their plain counterparts but report to separate view callbacks, so the
 * view can tell which caller asked.
 */
package com.zalrovan.suixingtong.presenter.presenter;

import android.util.Log;

import com.zalrovan.suixingtong.common.base.RxPresenter;
import com.zalrovan.suixingtong.model.api.RetrofitHelper;
import com.zalrovan.suixingtong.model.bean.SecondaryBean;
import com.zalrovan.suixingtong.model.bean.UpLoadFilesBean;
import com.zalrovan.suixingtong.presenter.contract.UpLoadFilesContract;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the upload view; mView is inherited from RxPresenter and is read inside every
 * callback below.
 */
public class UpLoadFilesPresenter extends RxPresenter<UpLoadFilesContract.View>
        implements UpLoadFilesContract.Presenter{
    /**
     * Source of every Observable this presenter subscribes to; it is set once by the injected
     * constructor and never reassigned.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Dagger reaches this through UpLoadFilesPresenter_Factory, which supplies the RetrofitHelper
     * from its provider.
     */
    @Inject
    public UpLoadFilesPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * Forwards all six arguments, including the single multipart part, to
     * getUpLoadFilesApproveInfo in the same order, and only this path checks a response code.
     */
    @Override
    public void getUpLoadFilesAttribute(String username, String password, String versioncode, String sign, String vifiid, MultipartBody.Part requestBody) {
        // subscribeOn moves the network work off the caller's thread, and observeOn brings each
        // callback back to the main thread, so the view methods below can update the UI.
        Subscription rxSubscription = mRetrofitHelper.getUpLoadFilesApproveInfo(username, password, versioncode, sign, vifiid, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpLoadFilesBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any error ends the stream; its message is logged, then the view is told
                    // noNetWork, whatever the cause was.
                    @Override
                    public void onError(Throwable e) {
                        Log.i("miao", "###"+e.getMessage());
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(UpLoadFilesBean uploadImageBean) {
                        // A null view or a null bean drops the result silently, with neither the
                        // start nor the again callback.
                        if (mView != null && uploadImageBean != null) {
                            // Code 0 is the only success value: code 0 calls startUpLoadFiles with
                            // the whole bean, while a code of 2 calls againUpLoadFiles(2) and
                            // passes no bean.
                            if (uploadImageBean.getCode() == 0) {
                                mView.startUpLoadFiles(uploadImageBean);

                            }else{
                                mView.againUpLoadFiles(uploadImageBean.getCode());
                            }
                        }
                    }
                });

        // Hands the subscription to RxPresenter's addSubscrebe; this runs as soon as subscribe
        // returns, not when the request ends.
        addSubscrebe(rxSubscription);
    }

    /**
     * Loads the VDG list; success is judged only by a non-null bean, because no response code is
     * read on this path.
     */
    @Override
    public void getUpLoadFilesVDGListAttribute() {
        Subscription rxSubscription = mRetrofitHelper.getUpLoadFilesVDGListApproveInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SecondaryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(SecondaryBean secondaryBean) {
                        if (mView != null){
                            // A non-null SecondaryBean goes to startUpLoadVDGFiles as it is; a
                            // null emission triggers againUpLoadVDGFiles with no arguments.
                            if (secondaryBean != null){
                                mView.startUpLoadVDGFiles(secondaryBean);
                            }else{
                                mView.againUpLoadVDGFiles();
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Same pipeline as the VDG list, but it calls getUpLoadFilesVDCListApproveInfo and reports to
     * the VDC callbacks.
     */
    @Override
    public void getUpLoadFilesVDCListAttribute() {
        Subscription rxSubscription = mRetrofitHelper.getUpLoadFilesVDCListApproveInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SecondaryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(SecondaryBean secondaryBean) {
                        if (mView != null){
                            if (secondaryBean != null){
                                mView.startUpLoadVDCFiles(secondaryBean);
                            }else{
                                mView.againUpLoadVDCFiles();
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Same pipeline again, this time for the VWA list and its VWA callbacks.
     */
    @Override
    public void getUpLoadFilesVWAListAttribute() {
        Subscription rxSubscription = mRetrofitHelper.getUpLoadFilesVWAListApproveInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SecondaryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(SecondaryBean secondaryBean) {
                        if (mView != null){
                            if (secondaryBean != null){
                                mView.startUpLoadVWAFiles(secondaryBean);
                            }else{
                                mView.againUpLoadVWAFiles();
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Issues exactly the request of getUpLoadFilesVDGListAttribute; only the callbacks differ, so
     * a change to that RetrofitHelper method affects both presenter methods.
     */
    @Override
    public void getDateUpLoadFilesVDGListAttribute() {
        Subscription rxSubscription = mRetrofitHelper.getUpLoadFilesVDGListApproveInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SecondaryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(SecondaryBean secondaryBean) {
                        if (mView != null){
                            if (secondaryBean != null){
                                mView.startDateUpLoadVDGFiles(secondaryBean);
                            }else{
                                mView.againDateUpLoadVDGFiles();
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Date counterpart of getUpLoadFilesVDCListAttribute: same request, with results routed to the
     * Date VDC callbacks.
     */
    @Override
    public void getDateUpLoadFilesVDCListAttribute() {
        Subscription rxSubscription = mRetrofitHelper.getUpLoadFilesVDCListApproveInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SecondaryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(SecondaryBean secondaryBean) {
                        if (mView != null){
                            if (secondaryBean != null){
                                mView.startDateUpLoadVDCFiles(secondaryBean);
                            }else{
                                mView.againDateUpLoadVDCFiles();
                            }
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Date counterpart of getUpLoadFilesVWAListAttribute: same request, with results routed to the
     * Date VWA callbacks.
     */
    @Override
    public void getDateUpLoadFilesVWAListAttribute() {
        Subscription rxSubscription = mRetrofitHelper.getUpLoadFilesVWAListApproveInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SecondaryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.noNetWork();
                    }

                    @Override
                    public void onNext(SecondaryBean secondaryBean) {
                        if (mView != null){
                            if (secondaryBean != null){
                                mView.startDateUpLoadVWAFiles(secondaryBean);
                            }else{
                                mView.againDateUpLoadVWAFiles();
                            }
                        }
                    }
                });
        // As in every method here, the subscription is registered only after subscribe has already
        // started the request.
        addSubscrebe(rxSubscription);
    }
}
