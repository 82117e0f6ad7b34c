package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.BuyAlipayPackageBean;
import com.zalrovan.suixingtong.model.bean.BuyPackageBean;
import com.zalrovan.suixingtong.model.bean.BuyWxPackageBean;
import com.zalrovan.suixingtong.model.bean.GetPackageBean;

public interface PackagesContract {
    interface View extends BaseContract.BaseView {

        /**
         * showPackage carries an int state alongside the bean, and it has no matching again
         * callback.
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
         * typepay comes last here, while the three buy calls end with zfpt and windcode.
         */
        void getPackageAttribute(String token, String random, String sign, String phone, String userID, String package_id, String typepay);

        /**
         * p_money is an int here, but RechargeContract takes p_money as a String. The three buy
         * calls share one parameter list.
         */
        void getBuybalancePackageAttribute(String token, String random, String sign, String phone, String userID, String package_id, int p_money, String zfpt, String windcode);

        void getBuyAlipayPackageAttribute(String token, String random, String sign, String phone, String userID, String package_id, int p_money, String zfpt, String windcode);

        void getBuyWxPackageAttribute(String token, String random, String sign, String phone, String userID, String package_id, int p_money, String zfpt, String windcode);
    }
}
