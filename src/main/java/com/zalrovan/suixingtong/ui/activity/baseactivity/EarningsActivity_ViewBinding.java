/*
 * Connects EarningsActivity's view fields to views in a given layout by id and wires two click
 * handlers, while unbind undoes both. Each lookup throws if its view is missing or has the wrong
 * type, and the description string names the field in that error. unbind works once; a second call
 * throws IllegalStateException.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class EarningsActivity_ViewBinding<T extends EarningsActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are held here so unbind can detach their listeners after the activity
   * fields are nulled.
   */
  private View view2131689702;

  private View view2131689701;

  @UiThread
  public EarningsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    target.earningsYesterdayValue = Utils.findRequiredViewAsType(source, R.id.earnings_yesterday_value, "field 'earningsYesterdayValue'", TextView.class);
    target.earningsRevenueValue = Utils.findRequiredViewAsType(source, R.id.earnings_revenue_value, "field 'earningsRevenueValue'", TextView.class);
    target.earningsAmount = Utils.findRequiredViewAsType(source, R.id.earnings_amount, "field 'earningsAmount'", TextView.class);
    target.earningsRecyclerview = Utils.findRequiredViewAsType(source, R.id.earnings_recyclerview, "field 'earningsRecyclerview'", RecyclerView.class);
    target.earningsRecyclerviewUser = Utils.findRequiredViewAsType(source, R.id.earnings_recyclerview_user, "field 'earningsRecyclerviewUser'", RecyclerView.class);
    // The untyped lookup followed by castView is used because this view feeds both a field and a
    // click method, and the description names both for errors.
    view = Utils.findRequiredView(source, R.id.earnings_history, "field 'earningsHistory' and method 'setEarningsHistory'");
    target.earningsHistory = Utils.castView(view, R.id.earnings_history, "field 'earningsHistory'", TextView.class);
    view2131689702 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap opens the history screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEarningsHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_history, "field 'vipHistory' and method 'setVipHistory'");
    target.vipHistory = Utils.castView(view, R.id.vip_history, "field 'vipHistory'", TextView.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVipHistory();
      }
    });
    target.earningsrefresh = Utils.findRequiredViewAsType(source, R.id.earnings_refresh, "field 'earningsrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.commonText = null;
    target.earningsYesterdayValue = null;
    target.earningsRevenueValue = null;
    target.earningsAmount = null;
    target.earningsRecyclerview = null;
    target.earningsRecyclerviewUser = null;
    target.earningsHistory = null;
    target.vipHistory = null;
    target.earningsrefresh = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handlers.
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;

    this.target = null;
  }
}
