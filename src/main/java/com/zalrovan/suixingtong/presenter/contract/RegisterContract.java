package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.LoginBean;

public interface RegisterContract {
    interface View extends BaseContract.BaseView {


        void setSMSCodeState(String error, int ERROR);

        void startRegister(String phone,String password);

        void againRegister(int code);

        void noNetWork();

        void startLogin(LoginBean bean, String id,String  token);

        void againLogin(int code);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getRegisterCode( String token, String random, String sign, String phone);

        /**
         * password and code come before random and sign, with p_id last. There is no phone
         * parameter.
         */
        void getRegisterAttribute(String token,String password, String code ,String random, String sign,String p_id);

        /**
         * Same order as ForgetContract.getLoginAttribute: phone follows token, and sign comes
         * before client.
         */
        void getLoginAttribute(String token, String phone, double z_jing, double z_wei, String random, String sign, String client);
    }
}
