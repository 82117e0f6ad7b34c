/*
 * Pairs a View with showPackOrders(PackOrdersBean), againPackOrders(int code) and noNetWork, and a
 * Presenter typed to it through BaseContract.BasePresenter with one request of five Strings, the
 * same shape as OrderContract.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.PackOrdersBean;

public interface PackOrdersContract {
    interface View extends BaseContract.BaseView {

        void showPackOrders(PackOrdersBean bean);

        void againPackOrders(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * keyuserid is a String after sign. Results arrive as PackOrdersBean through showPackOrders.
         */
        void getPackOrdersAttribute(String name, String password, String version, String sign, String keyuserid);

    }
}
