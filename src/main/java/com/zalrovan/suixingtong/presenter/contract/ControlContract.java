/*
 * Pairs a View with startMyDevices(GetMyDeviceBean), againMyDevices(int code) and noNetWork, and a
 * Presenter with two requests: one for the device list and one that sends coordinates with userid
 * and devid.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.GetMyDeviceBean;

public interface ControlContract {
    interface View extends BaseContract.BaseView {

        void startMyDevices(GetMyDeviceBean bean);

        void againMyDevices(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Same parameters in the same order as AutoContract.getMyDevicesAttribute.
         */
        void getMyDevicesAttribute(String name, String password, String version, String sign, String keyuserid, String agentid);

        /**
         * The coordinates are boxed Doubles, so null can be passed. Unboxing a null throws
         * NullPointerException.
         */
        void getUpLoadAddressAttribute(String name, String password, String version, String sign, Double lon, Double lat, String userid, String devid);

    }
}
