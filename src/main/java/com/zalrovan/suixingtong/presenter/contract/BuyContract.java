/*
 * Pairs a View and a Presenter. The View's showDevice takes a GetDeviceBean plus an int state, and
 * the View has noNetWork but no again method. The Presenter's getDeviceAttribute takes five
 * Strings ending in agentid.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.GetDeviceBean;

public interface BuyContract {
    interface View extends BaseContract.BaseView {

        void showDevice(GetDeviceBean deviceBean,int state);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getDeviceAttribute(String name, String password, String version, String sign, String agentid);

    }
}
