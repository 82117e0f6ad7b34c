/*
 * Pairs a View for SMS code state, the forget step and login with a Presenter of three requests: a
 * code request without a password, a forget request and a login.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.LoginBean;

public interface ForgetContract {
    interface View extends BaseContract.BaseView {


        /**
         * Receives a String desc with an int code rather than a bean.
         */
        void setSMSCodeState(String desc, int code);

        void startForget(String phone,String password);

        void againForget(int code);

        void noNetWork();

        void startLogin(LoginBean bean, String phonenumber, String password);

        void againLogin(int code);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getForgetCode(String name, String version, String sign, String agentid);

        /**
         * password and code come before version and sign.
         */
        void getForgetAttribute(String name, String password, String code, String version, String sign);

        /**
         * lon and lat are primitive doubles, so they cannot be null, unlike the boxed coordinates
         * in ControlContract.
         */
        void getLoginAttribute(String name, String password, double lon, double lat, String version, String sign, String agentid);
    }
}
