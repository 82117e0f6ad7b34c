/*
 * Connects a VipEarningsActivity's toolbar, text views, two recycler views and refresh layout to
 * its fields, and the history label's clicks to setEarningsHistory. The constructor looks up each
 * view as a required view of the expected type. It keeps the history label separately so its
 * listener can be cleared later. unbind nulls every field, removes that listener and drops the
 * target, so it can succeed only once.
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

public class VipEarningsActivity_ViewBinding<T extends VipEarningsActivity> implements Unbinder {
    protected T target;

    /**
     * The history label, held only so unbind can remove its click listener.
     */
    private View view2131689844;

    @UiThread
    public VipEarningsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws here, and the quoted text names the field in
        // the error.
        target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        // Fetched untyped and then cast, so one lookup gives both the TextView field and the view
        // that receives the listener.
        view = Utils.findRequiredView(source, R.id.vip_earnings_history, "field 'vipEarningsHistory' and method 'setEarningsHistory'");
        target.vipEarningsHistory = Utils.castView(view, R.id.vip_earnings_history, "field 'vipEarningsHistory'", TextView.class);
        view2131689844 = view;
        // Debouncing suppresses rapid repeat taps, so a double tap opens the history screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEarningsHistory();
            }
        });
        target.vipEarningsYesterdayValue = Utils.findRequiredViewAsType(source, R.id.vip_earnings_yesterday_value, "field 'vipEarningsYesterdayValue'", TextView.class);
        target.vipEarningsRevenueValue = Utils.findRequiredViewAsType(source, R.id.vip_earnings_revenue_value, "field 'vipEarningsRevenueValue'", TextView.class);
        target.vipEarningsAmount = Utils.findRequiredViewAsType(source, R.id.vip_earnings_amount, "field 'vipEarningsAmount'", TextView.class);
        target.vipEarningsRecyclerview = Utils.findRequiredViewAsType(source, R.id.vip_earnings_recyclerview, "field 'vipEarningsRecyclerview'", RecyclerView.class);
        target.vipEarningsRecyclerviewUser = Utils.findRequiredViewAsType(source, R.id.vip_earnings_recyclerview_user, "field 'vipEarningsRecyclerviewUser'", RecyclerView.class);
        target.vipEarningsRefresh = Utils.findRequiredViewAsType(source, R.id.vip_earnings_refresh, "field 'vipEarningsRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because the target is cleared at the end of this method, a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonText = null;
        target.commonToolbar = null;
        target.vipEarningsHistory = null;
        target.vipEarningsYesterdayValue = null;
        target.vipEarningsRevenueValue = null;
        target.vipEarningsAmount = null;
        target.vipEarningsRecyclerview = null;
        target.vipEarningsRecyclerviewUser = null;
        target.vipEarningsRefresh = null;

        // Removing the listener stops the label from keeping the anonymous listener, and through
        // it the activity, reachable.
        view2131689844.setOnClickListener(null);
        view2131689844 = null;

        this.target = null;
    }
}
