/*
 * Pairs a View with startHisEarnings(HistoryearnBean), againHisEarnings(int code) and noNetWork,
 * and a Presenter whose request takes username, password, version, sign, then keyuserid, all
 * Strings.
 */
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

        void getHisEarningsAttribute(String username, String password, String version, String sign, String keyuserid);

    }
}
