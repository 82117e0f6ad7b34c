/*
 * Pairs the VIP earnings-history view with its presenter. Its single request adds keyid to name,
 * password, version and sign, and is answered by a bean, an error code, or noNetWork.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.VipHistoryearnBean;

public interface VipHisEarningsContract {
    interface View extends BaseContract.BaseView{
        //返回信息
        void startVipHisEarnings(VipHistoryearnBean vipHistoryearnBean);
        //返回错误信息
        void againVipHisEarnings(int code);
        void noNetWork();

    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        //获取VIP历史收益
        void getVipHisEarningsAttribute(String name,String password,String version,String sign,String keyid);
    }
}
