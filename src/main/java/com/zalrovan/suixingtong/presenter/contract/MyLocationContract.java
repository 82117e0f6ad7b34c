/*
 * Pairs a View with startGetUser(GetUserBean), againGetUser(int code) and noNetWork, and a
 * Presenter typed to it whose only request takes four Strings. BuyLocationContract declares the
 * same methods.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.GetUserBean;

public interface MyLocationContract {
    interface View extends BaseContract.BaseView {

        void startGetUser(GetUserBean bean);

        void againGetUser(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Same order as BuyLocationContract.getGetUserAttribute: username, password, version, then sign.
         */
        void getGetUserAttribute(String username, String password, String version, String sign);

    }
}
