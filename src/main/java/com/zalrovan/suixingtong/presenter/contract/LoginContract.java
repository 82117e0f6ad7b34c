/*
 * Pairs a View that holds startRenZheng, againRenZheng, startLogin and againLogin with a Presenter
 * of two requests typed to that View. startLogin receives a LoginBean plus phonenumber and
 * password, and the View has no noNetWork callback.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.LoginBean;

public interface LoginContract {
    interface View extends BaseContract.BaseView {

        void startRenZheng();

        void againRenZheng(int code);

        void startLogin(LoginBean bean, String phonenumber, String password);

        void againLogin(int code);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * password is a String but code is an int.
         */
        void getRenZhengAttribute(String username, String password, int code);

        void getLoginAttribute(String username, String password, double lon, double lat, String version, String sign, String agentid);
    }
}
