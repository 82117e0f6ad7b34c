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
         * Two parts of the same type are passed as photo1 and then photo2. Swapping them still
         * compiles.
         */
        void getCertificationAttribute(String name, String password, String version, String sign, String userid, String idcard, String username, MultipartBody.Part photo1, MultipartBody.Part photo2);

    }
}
