/*
 * Pairs a View for listing packages and buying one through balance, Alipay or Wx routes with a
 * Presenter of one list request and three buy requests. Each buy route has its own show/again pair
 * on the View, and all three share noNetWork.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.BuyAlipayPackageBean;
import com.zalrovan.suixingtong.model.bean.BuyPackageBean;
import com.zalrovan.suixingtong.model.bean.BuyWxPackageBean;
import com.zalrovan.suixingtong.model.bean.GetPackageBean;

public interface PackagesContract {
    interface View extends BaseContract.BaseView {

        /**
         * showPackage takes the bean with an int state and has no again counterpart, unlike the
         * buy callbacks.
         */
        void showPackage(GetPackageBean bean, int state);

        void showBuyPackage(BuyPackageBean bean);

        void againBuyPackage(int code);

        void showBuyAlipayPackage(BuyAlipayPackageBean bean);

        void againBuyAlipayPackage(int code);

        void showBuyWxPackage(BuyWxPackageBean bean);

        void againBuyWxPackage(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Seven Strings; automode, type and agentid follow sign.
         */
        void getPackageAttribute(String name, String password, String version, String sign, String automode, String type, String agentid);

        /**
         * The three buy calls share one parameter list.
         */
        void getBuybalancePackageAttribute(String name, String password, String version, String price, String sign, String keyuserid, int paytype, String packid, String agentid);

        void getBuyAlipayPackageAttribute(String name, String password, String version, String price, String sign, String keyuserid, int paytype, String packid, String agentid);

        void getBuyWxPackageAttribute(String name, String password, String version, String price, String sign, String keyuserid, int paytype, String packid, String agentid);
    }
}
