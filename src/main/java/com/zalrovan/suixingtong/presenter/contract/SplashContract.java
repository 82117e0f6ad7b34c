/*
 * Pairs a View with startLogin, againLogin and failureLogin, and no noNetWork, with a Presenter
 * whose only request is a login.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.LoginBean;

public interface SplashContract {
    interface View extends BaseContract.BaseView {

        /**
         * Receives only the LoginBean, unlike the other login callbacks here, which also receive
         * phonenumber and password.
         */
        void startLogin(LoginBean bean);

        void againLogin(int code);

        void failureLogin();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * failureLogin carries no code.
         */
        void getLoginAttribute(String username, String password, double lon, double lat, String version, String sign, String agentid);
    }
}
