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
         * p_money is a String here, unlike the int in PackagesContract. The Alipay call ends with
         * typepay; the Wx call ends with windcode.
         */
        void getBuyAlipayBalanceAttribute(String token, String random, String sign, String phone, String p_money, String userId, int selectValueVip, String typepay);

        void getBuyWxBalanceAttribute(String token, String random, String sign, String phone, String p_money, String userId, int selectValueVip, String windcode);

    }
}
