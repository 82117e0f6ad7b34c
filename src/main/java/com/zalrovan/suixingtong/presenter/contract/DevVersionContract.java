/*
 * Pairs a View with three result paths, for DevVersionBean, DevVersionUpBean and ProgressBean,
 * plus noNetWork, with a Presenter of three requests typed to that View.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.DevVersionBean;
import com.zalrovan.suixingtong.model.bean.DevVersionUpBean;
import com.zalrovan.suixingtong.model.bean.ProgressBean;

import okhttp3.MultipartBody;

public interface DevVersionContract {
    interface View extends BaseContract.BaseView {

        void startDevVersion(DevVersionBean bean);

        void againDevVersion(int code);

        void startDevVersionUp(DevVersionUpBean bean);

        /**
         * againDevVersionUp takes a DevVersionUpBean, not an int code as againDevVersion does.
         */
        void againDevVersionUp(DevVersionUpBean bean);

        void startDevVersionPragress(ProgressBean bean);

        /**
         * Takes no argument, as getProgressAttribute takes none either.
         */
        void againDevVersionPragress();

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getDevVersionAttribute(String name, String password, String version, String sign, String type);

        /**
         * Takes only the multipart part, with no name, password, version or sign, unlike
         * getDevVersionAttribute.
         */
        void getDevVersionUpAttribute(MultipartBody.Part file);

        void getProgressAttribute();
    }
}
