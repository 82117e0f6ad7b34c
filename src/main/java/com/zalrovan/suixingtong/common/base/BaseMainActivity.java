package com.zalrovan.suixingtong.common.base;

/**
 * 启动页的基类，与 BaseActivity 相同。
 */
public abstract class BaseMainActivity<T extends BaseContract.BasePresenter> extends BaseActivity<T> {
}
