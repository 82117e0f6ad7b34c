/*
 * Pairs a View with startVersion(GetVersionBean), againVersion(int code) and noNetWork, and a
 * Presenter typed to it whose single request takes four Strings, an int type and a String agentid.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.GetVersionBean;

public interface SettingContract {
    interface View extends BaseContract.BaseView {

        void startVersion(GetVersionBean bean);

        void againVersion(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * type is an int and agentid a String, both placed after sign.
         */
        void getGetVersionAttribute(String name, String password, String version, String sign, int type, String agentid);

    }
}
