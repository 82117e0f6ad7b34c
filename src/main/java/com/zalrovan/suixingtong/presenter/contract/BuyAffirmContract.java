package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.BuyAlipayDeviceBean;
import com.zalrovan.suixingtong.model.bean.BuyDeviceBean;
import com.zalrovan.suixingtong.model.bean.BuyWxDeviceBean;

public interface BuyAffirmContract {
    interface View extends BaseContract.BaseView {

        void showBuyDevice(BuyDeviceBean bean);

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
         * devicePriceTime and selectAddressState are ints; the other twelve are Strings.
         */
        void getBuyDeviceAttribute(String token, String random, String sign, String phone, String userID, String devicePrice, int devicePriceTime, String buyDeviceNum,
                                   String buyPrice, String getType, String zfpt, String windCode, int selectAddressState, String selectAddressName);

        /**
         * Because the lists are identical, one argument set fits every call, and a swap among the
         * Strings compiles unnoticed.
         */
        void getAlipayBuyDeviceAttribute(String token, String random, String sign, String phone, String userID, String devicePrice, int devicePriceTime, String buyDeviceNum,
                                   String buyPrice, String getType, String zfpt, String windCode, int selectAddressState, String selectAddressName);

        void getWxBuyDeviceAttribute(String token, String random, String sign, String phone, String userID, String devicePrice, int devicePriceTime, String buyDeviceNum,
                                   String buyPrice, String getType, String zfpt, String windCode, int selectAddressState, String selectAddressName);


    }
}
