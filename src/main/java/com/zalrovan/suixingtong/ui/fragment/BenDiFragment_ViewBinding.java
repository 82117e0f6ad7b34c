/*
 * ButterKnife binding for BenDiFragment: the constructor looks up the recycler view and the
 * swipe-refresh layout in source by id and assigns them to the target's fields.
 * findRequiredViewAsType throws if either view is missing or has the wrong type. unbind clears
 * both fields and the target.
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

public class BenDiFragment_ViewBinding<T extends BenDiFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BenDiFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.packageBendiRecyclerview = Utils.findRequiredViewAsType(source, R.id.package_bendi_recyclerview, "field 'packageBendiRecyclerview'", RecyclerView.class);
        target.packageBendiRefresh = Utils.findRequiredViewAsType(source, R.id.package_bendi_refresh, "field 'packageBendiRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is set to null at the end, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.packageBendiRecyclerview = null;
        target.packageBendiRefresh = null;

        this.target = null;
    }
}
