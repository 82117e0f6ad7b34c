/*
 * Binds the package-orders screen's toolbar, title text and recycler list into the activity's
 * fields and clears them on unbind. Binding must happen before the activity uses these fields.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class PackOrdersActivity_ViewBinding<T extends PackOrdersActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PackOrdersActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    target.mypackageRecyclerview = Utils.findRequiredViewAsType(source, R.id.mypackage_recyclerview, "field 'mypackageRecyclerview'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.commonText = null;
    target.mypackageRecyclerview = null;

    this.target = null;
  }
}
