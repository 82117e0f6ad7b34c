package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.GetOrderBean;

public interface OrderContract {
    interface View extends BaseContract.BaseView {

        void showOrder(GetOrderBean bean);

        void againOrder(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * userID is a String after phone. Results arrive as GetOrderBean through showOrder.
         */
        void getOrderAttribute(String token, String random, String sign, String phone, String userID);

    }
}
