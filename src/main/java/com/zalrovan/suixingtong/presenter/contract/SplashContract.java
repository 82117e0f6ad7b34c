package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.LoginBean;

public interface SplashContract {
    interface View extends BaseContract.BaseView {

        void startLogin(LoginBean bean);

        void againLogin(int code);

        void failureLogin();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * client comes before sign, matching LoginContract but not MainContract. failureLogin
         * carries no code.
         */
        void getLoginAttribute(String userName, String token, double z_jing, double z_wei, String random, String client, String sign);
    }
}
