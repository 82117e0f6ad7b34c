/*
 * Pairs a View with showOrder(GetOrderBean), againOrder(int code) and noNetWork, and a Presenter
 * typed to it through BaseContract.BasePresenter with one request of five Strings.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.GetOrderBean;

public interface OrderContract {
    interface View extends BaseContract.BaseView {

        void showOrder(GetOrderBean bean);

        void againOrder(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * keyuserid is a String after sign. Results arrive as GetOrderBean through showOrder.
         */
        void getOrderAttribute(String name, String password, String version, String sign, String keyuserid);

    }
}
