/*
 * Presenters attach to and detach from a view, and each view can display an error message.
 */
package com.zalrovan.suixingtong.common.base;

public interface BaseContract {


    interface BasePresenter<T extends BaseView>{

        void attachView(T view);

        void detachView();
    }

    interface  BaseView{


        void showError(String msg);   //错误提示

    }

}
