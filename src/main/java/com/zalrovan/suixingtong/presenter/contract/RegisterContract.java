/*
 * Pairs a View for SMS code state, registration and login with a Presenter of three requests. It
 * mirrors ForgetContract, except that the register request also carries agentid.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.LoginBean;

public interface RegisterContract {
    interface View extends BaseContract.BaseView {


        void setSMSCodeState(String desc, int code);

        /**
         * startRegister receives the phone and password Strings rather than a bean.
         */
        void startRegister(String phone,String password);

        void againRegister(int code);

        void noNetWork();

        void startLogin(LoginBean bean, String phonenumber, String password);

        void againLogin(int code);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Takes no password, only name, version, sign and agentid.
         */
        void getRegisterCode(String name, String version, String sign, String agentid);

        /**
         * password and code come before version and sign, with agentid last.
         */
        void getRegisterAttribute(String name, String password, String code, String version, String sign, String agentid);

        void getLoginAttribute(String name, String password, double lon, double lat, String version, String sign, String agentid);
    }
}
