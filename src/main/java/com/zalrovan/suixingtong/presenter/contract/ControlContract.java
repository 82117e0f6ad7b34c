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

        void getMyDevicesAttribute(String token, String random, String sign, String phone, String userid, String username);

        /**
         * The coordinates are boxed Doubles, so null can be passed. Unboxing a null throws
         * NullPointerException. phone comes after sign here.
         */
        void getUpLoadAddressAttribute( String token, String random, String sign, String phone, Double g_jing, Double g_wei, String g_end, String g_field);

    }
}
