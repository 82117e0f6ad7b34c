/*
 * Connects DevVersionActivity's annotated view fields to views found in a source hierarchy and
 * routes clicks on the load and upload buttons to their handler methods. unbind undoes all of it.
 * The fields it writes are the ones the activity uses after binding, so ids and types here must
 * match the activity's annotations.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class DevVersionActivity_ViewBinding<T extends DevVersionActivity> implements Unbinder {
  protected T target;

  private View devversionLoadButtonView;

  private View devversionUpButtonView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, and the error
   * names the field, so a layout that lacks a view fails at binding rather than later.
   */
  @UiThread
  public DevVersionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.devversionNowName = Utils.findRequiredViewAsType(source, R.id.devversion_now_name, "field 'devversionNowName'", TextView.class);
    target.devversionNowValue = Utils.findRequiredViewAsType(source, R.id.devversion_now_value, "field 'devversionNowValue'", TextView.class);
    target.devversionServerName = Utils.findRequiredViewAsType(source, R.id.devversion_server_name, "field 'devversionServerName'", TextView.class);
    target.devversionServerValue = Utils.findRequiredViewAsType(source, R.id.devversion_server_value, "field 'devversionServerValue'", TextView.class);
    target.devversionTgzName = Utils.findRequiredViewAsType(source, R.id.devversion_tgz_name, "field 'devversionTgzName'", TextView.class);
    target.devversionTgzValue = Utils.findRequiredViewAsType(source, R.id.devversion_tgz_value, "field 'devversionTgzValue'", TextView.class);
    // The two buttons are looked up as plain views first, so the same reference can be stored for
    // unbind and cast for the activity field.
    view = Utils.findRequiredView(source, R.id.devversion_load_button, "field 'devversionLoadButton' and method 'setDevversionLoadButton'");
    target.devversionLoadButton = Utils.castView(view, R.id.devversion_load_button, "field 'devversionLoadButton'", Button.class);
    devversionLoadButtonView = view;
    // The debouncing listener drops rapid repeat clicks before they reach setDevversionLoadButton,
    // adding to the activity's own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDevversionLoadButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.devversion_up_button, "field 'devversionUpButton' and method 'setDevversionUpButton'");
    target.devversionUpButton = Utils.castView(view, R.id.devversion_up_button, "field 'devversionUpButton'", Button.class);
    devversionUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDevversionUpButton();
      }
    });
    target.devversionRefresh = Utils.findRequiredViewAsType(source, R.id.devversion_refresh, "field 'devversionRefresh'", SwipeRefreshLayout.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is an error, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding.
    target.commonToolbar = null;
    target.devversionNowName = null;
    target.devversionNowValue = null;
    target.devversionServerName = null;
    target.devversionServerValue = null;
    target.devversionTgzName = null;
    target.devversionTgzValue = null;
    target.devversionLoadButton = null;
    target.devversionUpButton = null;
    target.devversionRefresh = null;
    target.commonText = null;

    // Removing the listeners drops the click handlers' references to the activity.
    devversionLoadButtonView.setOnClickListener(null);
    devversionLoadButtonView = null;
    devversionUpButtonView.setOnClickListener(null);
    devversionUpButtonView = null;

    this.target = null;
  }
}
