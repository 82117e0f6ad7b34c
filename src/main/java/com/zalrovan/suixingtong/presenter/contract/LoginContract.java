package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.LoginBean;

public interface LoginContract {
    interface View extends BaseContract.BaseView {

        void startRenZheng();

        void againRenZheng(int code);

        void startLogin(LoginBean bean, String location, String id);

        void againLogin(int code);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * number is a String but id is an int.
         */
        void getRenZhengAttribute(String token, String number, int id);

        /**
         * client comes before sign here, while MainContract and RegisterContract put sign first.
         * All are Strings, so a swap compiles.
         */
        void getLoginAttribute(String userName, String token, double z_jing, double z_wei, String random, String client, String sign);
    }
}
