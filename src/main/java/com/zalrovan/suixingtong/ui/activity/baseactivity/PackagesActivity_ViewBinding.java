/*
 * Binds the packages screen's toolbar, title text, sliding tab layout and view pager into the
 * activity's fields, and clears them on unbind. The constructor must run before the activity uses
 * these fields, and unbind may run only once.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalrovan.suixingtong.R;

public class PackagesActivity_ViewBinding<T extends PackagesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PackagesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    // The tab layout comes from a third-party library; as with the platform views, a missing id or
    // wrong type throws here.
    target.packageSlidingTablayout = Utils.findRequiredViewAsType(source, R.id.package_sliding_tablayout, "field 'packageSlidingTablayout'", SlidingTabLayout.class);
    target.packageViewpager = Utils.findRequiredViewAsType(source, R.id.package_viewpager, "field 'packageViewpager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.commonText = null;
    target.packageSlidingTablayout = null;
    target.packageViewpager = null;

    // Dropping target lets the activity be collected while this object lives on.
    this.target = null;
  }
}
