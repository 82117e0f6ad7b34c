/*
 * Pairs a View with show/again callbacks for BuyAlipayBalanceBean and BuyWxBalanceBean results
 * plus noNetWork, and a Presenter of two requests typed to that View.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.BuyAlipayBalanceBean;
import com.zalrovan.suixingtong.model.bean.BuyWxBalanceBean;

public interface RechargeContract {
    interface View extends BaseContract.BaseView {

        void showBuyAlipayBalance(BuyAlipayBalanceBean bean);

        void againBuyAlipayBalance(int code);

        void showBuyWxBalance(BuyWxBalanceBean bean);

        void againBuyWxBalance(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Same list as the PackagesContract buy calls without packid: price before sign, then
         * keyuserid, an int paytype and agentid.
         */
        void getBuyAlipayBalanceAttribute(String name, String password, String version, String price, String sign, String keyuserid, int paytype, String agentid);

        void getBuyWxBalanceAttribute(String name, String password, String version, String price, String sign, String keyuserid, int paytype, String agentid);

    }
}
