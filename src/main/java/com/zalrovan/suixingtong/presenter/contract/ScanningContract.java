/*
 * Declares an empty View and an empty Presenter, so both carry only what BaseContract's base types
 * define.
 */
package com.zalrovan.suixingtong.presenter.contract;

import com.zalrovan.suixingtong.common.base.BaseContract;

public interface ScanningContract {
    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
