/*
 * Pairs a View with startAccount(UserBean), againAccount(int code) and noNetWork, and a Presenter
 * typed to that View whose getUserInfoAttribute takes name, password, version and sign as Strings.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.UserBean;

public interface AccountContract {
    interface View extends BaseContract.BaseView {

        void startAccount(UserBean bean);

        void againAccount(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getUserInfoAttribute(String name, String password, String version, String sign);

    }
}
