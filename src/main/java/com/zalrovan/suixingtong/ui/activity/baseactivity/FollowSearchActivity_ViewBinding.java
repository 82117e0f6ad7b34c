/*
 * Connects FollowSearchActivity's fields to views in its layout with Butter Knife: the constructor
 * looks up four views by id in source, casts each and stores it in the activity, and unbind clears
 * them. The layout must exist before construction, and unbind may run only once.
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

public class FollowSearchActivity_ViewBinding<T extends FollowSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FollowSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    // The field devicerefresh is bound to R.id.device_refresh; the quoted text only feeds the
    // error message, so renaming the field means updating it too.
    target.devicerefresh = Utils.findRequiredViewAsType(source, R.id.device_refresh, "field 'devicerefresh'", SwipeRefreshLayout.class);
    target.deviceRecyclerview = Utils.findRequiredViewAsType(source, R.id.device_recyclerview, "field 'deviceRecyclerview'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.commonText = null;
    target.devicerefresh = null;
    target.deviceRecyclerview = null;

    // Dropping the target reference makes any later unbind hit the check above and throw.
    this.target = null;
  }
}
