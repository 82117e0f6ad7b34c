package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.GetVersionBean;

public interface SettingContract {
    interface View extends BaseContract.BaseView {

        void startVersion(GetVersionBean bean);

        void againVersion(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * uitype is an int and appname a String, both placed after phone.
         */
        void getGetVersionAttribute(String token, String random, String sign, String phone, int uitype, String appname);

    }
}
