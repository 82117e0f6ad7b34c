/*
 * Connects a QuanGuoFragment's two view fields to the inflated layout. The constructor looks up
 * each id in source and assigns it to the target. ButterKnife's findRequiredViewAsType throws when
 * a view is missing or of another type. unbind nulls both fields and drops the target.
 */
package com.zalrovan.suixingtong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class QuanGuoFragment_ViewBinding<T extends QuanGuoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QuanGuoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.packageQuanguoRecyclerview = Utils.findRequiredViewAsType(source, R.id.package_quanguo_recyclerview, "field 'packageQuanguoRecyclerview'", RecyclerView.class);
    target.packageQuanguoRefresh = Utils.findRequiredViewAsType(source, R.id.package_quanguo_refresh, "field 'packageQuanguoRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.packageQuanguoRecyclerview = null;
    target.packageQuanguoRefresh = null;

    this.target = null;
  }
}
