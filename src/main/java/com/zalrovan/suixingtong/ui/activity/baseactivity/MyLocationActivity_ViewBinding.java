/*
 * Looks up MyLocationActivity's toolbar and five text views under a layout root by resource id and
 * stores them on the activity, then clears them again on unbind. No click handlers are attached,
 * so there are no saved views to detach.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class MyLocationActivity_ViewBinding<T extends MyLocationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyLocationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all six ids with matching view classes.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.mylocationName = Utils.findRequiredViewAsType(source, R.id.mylocation_name, "field 'mylocationName'", TextView.class);
    target.mylocationPhone = Utils.findRequiredViewAsType(source, R.id.mylocation_phone, "field 'mylocationPhone'", TextView.class);
    target.mylocationId = Utils.findRequiredViewAsType(source, R.id.mylocation_id, "field 'mylocationId'", TextView.class);
    target.mylocationLocation = Utils.findRequiredViewAsType(source, R.id.mylocation_location, "field 'mylocationLocation'", TextView.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here; clearing this.target at the end is what arms this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.mylocationName = null;
    target.mylocationPhone = null;
    target.mylocationId = null;
    target.mylocationLocation = null;
    target.commonText = null;

    this.target = null;
  }
}
