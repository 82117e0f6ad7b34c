/*
 * Pairs a View with three start/again callback pairs, for OperatorModeBean, ChooseCardBean and
 * GetMyDeviceBean, plus nocard and noNetWork, with a Presenter of three request methods typed to
 * that View.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.ChooseCardBean;
import com.zalrovan.suixingtong.model.bean.GetMyDeviceBean;
import com.zalrovan.suixingtong.model.bean.OperatorModeBean;

public interface AutoContract {
    interface View extends BaseContract.BaseView {

       void startOperatorMode(OperatorModeBean bean);

       void againOperatorMode(int code);

       void startChooseCard(ChooseCardBean bean);

       void againChooseCard(int code);

        void startMyDevices(GetMyDeviceBean bean);

        /**
         * nocard takes no argument, unlike the again methods, which each receive an int code.
         */
        void nocard();

        void againMyDevices(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getOperatorModeAttribute(String name, String password, String version, String sign, String vifiid);

        /**
         * Seven Strings; after sign come vifiid, keyuserid, then operator.
         */
        void getChooseCardAttribute(String name, String password, String version, String sign, String vifiid, String keyuserid, String operator);

        void getMyDevicesAttribute(String name, String password, String version, String sign, String keyuserid, String agentid);
    }
}
