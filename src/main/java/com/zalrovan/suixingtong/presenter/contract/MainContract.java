/*
 * Pairs a View that combines the account, RenZheng and login callbacks, plus fail with no
 * argument, with a Presenter of four requests: user info, RenZheng, login and an address upload.
 */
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

        void startLogin(LoginBean bean, String phonenumber, String password);

        void againLogin(int code);

        void fail();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getUserInfoAttribute(String username, String password, String version, String sign);

        void getRenZhengAttribute(String username, String password, int code);

        void getLoginAttribute(String username, String password, double lon, double lat, String version, String sign, String agentid);

        /**
         * Coordinates are boxed Doubles here while getLoginAttribute takes primitive doubles, so
         * only this method can be passed null for them.
         */
        void getUpLoadAddressAttribute(String username, String password, String version, String sign, Double longitude, Double latitude, String userid, String devid);
    }
}
