/*
 * Looks up the toolbar, title text, earnings list and pull-to-refresh views of a
 * VipHisEarningsActivity in a source view and stores them in the activity's fields. unbind later
 * clears those same fields. The constructor runs on the UI thread and fills the fields in one
 * pass. unbind works once: it clears target at the end, so a second call throws.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class VipHisEarningsActivity_ViewBinding<T extends VipHisEarningsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VipHisEarningsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view is of another class, and its
    // message names the quoted field.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    target.vipHisearningsRecyclerview = Utils.findRequiredViewAsType(source, R.id.vip_hisearnings_recyclerview, "field 'vipHisearningsRecyclerview'", RecyclerView.class);
    target.vipHisearningsRefresh = Utils.findRequiredViewAsType(source, R.id.vip_hisearnings_refresh, "field 'vipHisearningsRefresh'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.commonText = null;
    target.vipHisearningsRecyclerview = null;
    target.vipHisearningsRefresh = null;

    this.target = null;
  }
}
