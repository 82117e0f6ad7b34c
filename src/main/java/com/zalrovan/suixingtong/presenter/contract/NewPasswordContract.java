package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;

public interface NewPasswordContract {
    interface View extends BaseContract.BaseView {


        /**
         * Success passes back only the new password. Failures arrive as an int code through
         * againNewPassword.
         */
        void startNewPassword(String newpass);

        void againNewPassword(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getResetPassApproveAttribute(String username, String password, String version, String sign, String newpass);

    }
}
