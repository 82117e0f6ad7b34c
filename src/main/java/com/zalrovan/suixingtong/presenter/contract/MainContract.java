package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.LoginBean;
import com.zalrovan.suixingtong.model.bean.UserBean;

public interface MainContract {
    interface View extends BaseContract.BaseView {

        void startAccount(UserBean bean);

        void againAccount(int code);

        void startRenZheng();

        void againRenZheng(int code);

        void startLogin(LoginBean bean, String location, String id);

        void againLogin(int code);

        void fail();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getUserInfoAttribute(String phone, String token, String random, String sign);

        void getRenZhengAttribute(String token, String number, int id);

        /**
         * sign comes before client, the reverse of LoginContract and SplashContract.
         */
        void getLoginAttribute(String userName, String token, double z_jing, double z_wei, String random, String sign, String client);

        /**
         * phone is second, with g_random and g_sign after it. ControlContract puts phone after
         * sign instead. The Strings can swap unnoticed.
         */
        void getUpLoadAddressAttribute(String token, String phone, String g_random, String g_sign, Double g_jing, Double g_wei, String g_end, String g_field);
    }
}
