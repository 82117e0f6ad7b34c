package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.HistoryearnBean;

public interface HisEarningsContract {
    interface View extends BaseContract.BaseView {

        void startHisEarnings(HistoryearnBean bean);

        void againHisEarnings(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * time is a plain String, so this signature enforces no date format.
         */
        void getHisEarningsAttribute(String token, String random, String sign, String phone, String time);

    }
}
