/*
 * Fills the toolbar, title text and web view fields of a ServiceActivity from the given source
 * view, and nulls the same fields on unbind. A missing id or a wrong view class fails in the
 * constructor with the field name in the message. Calling unbind twice throws because target is
 * cleared at its end.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class ServiceActivity_ViewBinding<T extends ServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    target.serviceWebview = Utils.findRequiredViewAsType(source, R.id.service_webview, "field 'serviceWebview'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.commonText = null;
    target.serviceWebview = null;

    this.target = null;
  }
}
