/*
 * Pairs the VIP earnings view with its presenter: one request built from name, password, version
 * and sign, answered by a success callback with the bean, an error callback with a code, or
 * noNetWork.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.VipearnBean;

public interface VipEarningsContract {
    interface View extends BaseContract.BaseView{
        //返回信息
        void startVipEarnings(VipearnBean vipearnBean);
        //返回错误信息
        void againVipEarnings(int code);
        void noNetWork();

    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        //获取VIP收益
        void getVipEarningsAttribute(String name,String password,String version,String sign);
    }
}
