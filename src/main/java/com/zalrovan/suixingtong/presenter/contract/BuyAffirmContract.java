/*
 * Pairs a View and a Presenter for buying a device through three routes, each with its own
 * show/again pair on the View: showBuyDevice and againBuyDevice, showBuyAlipayDevice and
 * againBuyAlipayDevice, showBuyWxDevice and againBuyWxDevice. The View also has noNetWork, and the
 * Presenter is typed to the View through BaseContract.BasePresenter.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.BuyAlipayDeviceBean;
import com.zalrovan.suixingtong.model.bean.BuyDeviceBean;
import com.zalrovan.suixingtong.model.bean.BuyWxDeviceBean;

public interface BuyAffirmContract {
    interface View extends BaseContract.BaseView {

        void showBuyDevice(BuyDeviceBean bean);

        /**
         * Each again method receives only an int code, while each show method receives a whole
         * bean.
         */
        void againBuyDevice(int code);

        void showBuyAlipayDevice(BuyAlipayDeviceBean bean);

        void againBuyAlipayDevice(int code);

        void showBuyWxDevice(BuyWxDeviceBean bean);

        void againBuyWxDevice(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * All three purchase calls take the same fourteen parameters in the same order.
         * paytype and number are ints; the other twelve are Strings.
         */
        void getBuyDeviceAttribute(String name, String password, String version, String price, String sign, String keyuserid, int paytype, String buyername,
                                   String productid, String idcard, String mobile, String address, int number, String agentId);

        /**
         * price comes between version and sign, as in PackagesContract and RechargeContract, not
         * after sign.
         */
        void getAlipayBuyDeviceAttribute(String name, String password, String version, String price, String sign, String keyuserid, int paytype, String buyername,
                                   String productid, String idcard, String mobile, String address, int number, String agentId);

        void getWxBuyDeviceAttribute(String name, String password, String version, String price, String sign, String keyuserid, int paytype, String buyername,
                                   String productid, String idcard, String mobile, String address, int number, String agentId);


    }
}
