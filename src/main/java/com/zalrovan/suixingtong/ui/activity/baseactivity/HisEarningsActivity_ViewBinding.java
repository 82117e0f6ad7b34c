/*
 * Binds the earnings screen's recycler list, toolbar, title text and swipe-refresh layout from an
 * inflated view tree into the activity's fields, and clears them again on unbind. The constructor
 * must run before the activity touches these fields, and unbind may be called only once.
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

public class HisEarningsActivity_ViewBinding<T extends HisEarningsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HisEarningsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so a
    // layout change that drops one of these ids fails at bind time rather than later.
    target.hisearningsRecyclerview = Utils.findRequiredViewAsType(source, R.id.hisearnings_recyclerview, "field 'hisearningsRecyclerview'", RecyclerView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    target.hisearningrefresh = Utils.findRequiredViewAsType(source, R.id.hisearnings_refresh, "field 'hisearningrefresh'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hisearningsRecyclerview = null;
    target.commonToolbar = null;
    target.commonText = null;
    target.hisearningrefresh = null;

    // Dropping the reference lets the activity be collected even if this binder object is still
    // held.
    this.target = null;
  }
}
