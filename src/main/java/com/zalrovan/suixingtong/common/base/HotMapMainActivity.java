package com.zalrovan.suixingtong.common.base;

/**
 * 热点地图页的基类，与 BaseActivity 相同。
 */
public abstract class HotMapMainActivity<T extends BaseContract.BasePresenter> extends BaseActivity<T> {
}
