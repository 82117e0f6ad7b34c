/*
 * Pairs a View with showMaker(MarkerBean), againMaker(int code) and noNetWork, and a Presenter
 * typed to it whose getgetNearVifiAttribute takes four Strings followed by longitude and latitude.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.MarkerBean;

public interface HotMapContract {
    interface View extends BaseContract.BaseView {

        void showMaker(MarkerBean bean);

        void againMaker(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * longitude and latitude are boxed Doubles. A null unboxes with a NullPointerException.
         */
        void getgetNearVifiAttribute(String username, String password, String version, String sign, Double longitude, Double latitude);

    }
}
