package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.LoginBean;

public interface ForgetContract {
    interface View extends BaseContract.BaseView {


        void setSMSCodeState(String error, int ERROR);

        void startForget(String phone,String password);

        void againForget(int code);

        void noNetWork();

        void startLogin(LoginBean bean, String id, String token);

        void againLogin(int code);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getForgetCode( String token, String random, String sign, String phone);

        /**
         * Takes no phone, unlike getForgetCode, and password comes before code.
         */
        void getForgetAttribute(String token, String random, String sign, String password, String code);

        /**
         * phone follows token here, and sign precedes client, the reverse of LoginContract.
         */
        void getLoginAttribute(String token, String phone, double z_jing, double z_wei, String random, String sign, String client);
    }
}
