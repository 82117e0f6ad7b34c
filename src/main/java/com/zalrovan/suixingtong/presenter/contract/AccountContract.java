package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;
import com.zalrovan.suixingtong.model.bean.UserBean;

public interface AccountContract {
    interface View extends BaseContract.BaseView {

        void startAccount(UserBean bean);

        void againAccount(int code);

        void noNetWork();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * phone comes first here, before token, unlike most contracts, which start with token.
         */
        void getUserInfoAttribute(String phone, String token, String random, String sign);

    }
}
