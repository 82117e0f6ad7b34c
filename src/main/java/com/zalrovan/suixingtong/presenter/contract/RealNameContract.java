package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.RealNameBean;

import okhttp3.MultipartBody;

public interface RealNameContract {
    interface View extends BaseContract.BaseView {

        void startCertification(RealNameBean bean);

        void againCertification(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Two parts of the same type are passed as parts and then parts2. Swapping them still
         * compiles.
         */
        void getCertificationAttribute(String token, String random, String sign, String phone, String shenfen_num, String shenfen_name, String username, MultipartBody.Part parts, MultipartBody.Part parts2);

    }
}
