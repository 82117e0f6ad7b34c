/*
 * Connects StateActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each view by id, stores it in the matching activity field, and forwards
 * clicks on the auto-time, restart and off views to setStateAutotime, setStateRestart and
 * setStateOff. It keeps those three views so that unbind can remove their listeners. unbind clears
 * every field and listener, and a second call throws.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class StateActivity_ViewBinding<T extends StateActivity> implements Unbinder {

  /**
   * Set to null in unbind. A null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View stateAutotimeView;

  private View stateRestartView;

  private View stateOffView;

  @UiThread
  public StateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.stateCharg = Utils.findRequiredViewAsType(source, R.id.state_charg, "field 'stateCharg'", TextView.class);
    target.stateDischarg = Utils.findRequiredViewAsType(source, R.id.state_discharg, "field 'stateDischarg'", TextView.class);
    // The view is found once and then cast, so the same instance becomes both the field value and
    // the click target.
    view = Utils.findRequiredView(source, R.id.state_autotime, "field 'stateAutotime' and method 'setStateAutotime'");
    target.stateAutotime = Utils.castView(view, R.id.state_autotime, "field 'stateAutotime'", Button.class);
    stateAutotimeView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStateAutotime();
      }
    });
    view = Utils.findRequiredView(source, R.id.state_restart, "field 'stateRestart' and method 'setStateRestart'");
    target.stateRestart = Utils.castView(view, R.id.state_restart, "field 'stateRestart'", TextView.class);
    stateRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStateRestart();
      }
    });
    view = Utils.findRequiredView(source, R.id.state_off, "field 'stateOff' and method 'setStateOff'");
    target.stateOff = Utils.castView(view, R.id.state_off, "field 'stateOff'", TextView.class);
    stateOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStateOff();
      }
    });
    target.stateEditview = Utils.findRequiredViewAsType(source, R.id.state_editview, "field 'stateEditview'", AppCompatEditText.class);
    target.stateRefresh = Utils.findRequiredViewAsType(source, R.id.state_refresh, "field 'stateRefresh'", SwipeRefreshLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.stateGsigint = Utils.findRequiredViewAsType(source, R.id.state_gsigint, "field 'stateGsigint'", TextView.class);
    target.stateSigint = Utils.findRequiredViewAsType(source, R.id.state_sigint, "field 'stateSigint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonText = null;
    target.commonToolbar = null;
    target.stateCharg = null;
    target.stateDischarg = null;
    target.stateAutotime = null;
    target.stateRestart = null;
    target.stateOff = null;
    target.stateEditview = null;
    target.stateRefresh = null;
    target.textView = null;
    target.stateGsigint = null;
    target.stateSigint = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listener classes.
    stateAutotimeView.setOnClickListener(null);
    stateAutotimeView = null;
    stateRestartView.setOnClickListener(null);
    stateRestartView = null;
    stateOffView.setOnClickListener(null);
    stateOffView = null;

    this.target = null;
  }
}
