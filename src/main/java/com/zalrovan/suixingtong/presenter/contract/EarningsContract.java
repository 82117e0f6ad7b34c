/*
 * Pairs a View with startEarnings(UserearnBean), againEarnings(int code) and noNetWork, and a
 * Presenter typed to it through BaseContract.BasePresenter whose single request takes four
 * Strings.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.UserearnBean;

public interface EarningsContract {
    interface View extends BaseContract.BaseView {

        void startEarnings(UserearnBean bean);

        void againEarnings(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Arguments are name, password, version, sign. Results arrive as UserearnBean through
         * startEarnings.
         */
        void getEarningsAttribute(String name, String password, String version, String sign);

    }
}
