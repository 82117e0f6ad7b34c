/*
 * Binds each view field of ControlActivity to its layout view by ID and attaches click listeners
 * that call the eight @OnClick handlers. Construction does all lookups at once and must run on the
 * UI thread with the inflated root as source. unbind undoes everything: it nulls the activity's
 * fields, detaches the listeners and clears target, so a second unbind fails.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class ControlActivity_ViewBinding<T extends ControlActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the following view fields hold only the clickable views, so unbind can detach their
   * listeners.
   */
  private View autoNameView;

  private View followdateNameView;

  private View setttingNameView;

  private View aboutNameView;

  private View uploadfileNameView;

  private View followpasswordNameView;

  private View copyView;

  private View followdstateNameView;

  @UiThread
  public ControlActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the ID is absent or the view has a
    // different type. The quoted description names the field in that message.
    target.controlOperatorValue = Utils.findRequiredViewAsType(source, R.id.control_operator_value, "field 'controlOperatorValue'", ImageView.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    target.controlOperatorName = Utils.findRequiredViewAsType(source, R.id.control_operator_name, "field 'controlOperatorName'", TextView.class);
    target.controlSignalValue = Utils.findRequiredViewAsType(source, R.id.control_signal_value, "field 'controlSignalValue'", ImageView.class);
    target.controlSignalName = Utils.findRequiredViewAsType(source, R.id.control_signal_name, "field 'controlSignalName'", TextView.class);
    target.controlElectricityValue = Utils.findRequiredViewAsType(source, R.id.control_electricity_value, "field 'controlElectricityValue'", TextView.class);
    target.controlElectricityName = Utils.findRequiredViewAsType(source, R.id.control_electricity_name, "field 'controlElectricityName'", TextView.class);
    target.controlConnectValue = Utils.findRequiredViewAsType(source, R.id.control_connect_value, "field 'controlConnectValue'", TextView.class);
    target.controlConnectName = Utils.findRequiredViewAsType(source, R.id.control_connect_name, "field 'controlConnectName'", TextView.class);
    target.controlDeviceName = Utils.findRequiredViewAsType(source, R.id.control_device_name, "field 'controlDeviceName'", TextView.class);
    // For clickable views, lookup and cast are split so the same View both fills the field and
    // receives the listener. The description names both the field and its handler.
    view = Utils.findRequiredView(source, R.id.control_auto_name, "field 'controlAutoName' and method 'setControlAutoName'");
    target.controlAutoName = Utils.castView(view, R.id.control_auto_name, "field 'controlAutoName'", TextView.class);
    autoNameView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until a
    // runnable posted after this click has run, so a quick double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setControlAutoName();
      }
    });
    view = Utils.findRequiredView(source, R.id.control_followdate_name, "field 'controlFollowdateName' and method 'setControlFollowdateName'");
    target.controlFollowdateName = Utils.castView(view, R.id.control_followdate_name, "field 'controlFollowdateName'", TextView.class);
    followdateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setControlFollowdateName();
      }
    });
    view = Utils.findRequiredView(source, R.id.control_settting_name, "field 'controlSetttingName' and method 'setControlSetttingName'");
    target.controlSetttingName = Utils.castView(view, R.id.control_settting_name, "field 'controlSetttingName'", TextView.class);
    setttingNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setControlSetttingName();
      }
    });
    view = Utils.findRequiredView(source, R.id.control_about_name, "field 'controlAboutName' and method 'setControlAboutName'");
    target.controlAboutName = Utils.castView(view, R.id.control_about_name, "field 'controlAboutName'", TextView.class);
    aboutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setControlAboutName();
      }
    });
    // The refresh layout and toolbar have no click handler, so they are not kept for unbind.
    target.controlrefresh = Utils.findRequiredViewAsType(source, R.id.control_refresh, "field 'controlrefresh'", SwipeRefreshLayout.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.control_uploadfile_name, "field 'controlUploadfileName' and method 'setControlUploadfileName'");
    target.controlUploadfileName = Utils.castView(view, R.id.control_uploadfile_name, "field 'controlUploadfileName'", TextView.class);
    uploadfileNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setControlUploadfileName();
      }
    });
    view = Utils.findRequiredView(source, R.id.control_followpassword_name, "field 'controlFollowpasswordName' and method 'setControlFollowpasswordName'");
    target.controlFollowpasswordName = Utils.castView(view, R.id.control_followpassword_name, "field 'controlFollowpasswordName'", TextView.class);
    followpasswordNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setControlFollowpasswordName();
      }
    });
    view = Utils.findRequiredView(source, R.id.control_copy, "field 'controlCopy' and method 'setControlCopy'");
    target.controlCopy = Utils.castView(view, R.id.control_copy, "field 'controlCopy'", Button.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setControlCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.control_followdstate_name, "field 'controlFollowdstateName' and method 'setControlFollowdstateName'");
    target.controlFollowdstateName = Utils.castView(view, R.id.control_followdstate_name, "field 'controlFollowdstateName'", TextView.class);
    followdstateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setControlFollowdstateName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding; code that touches
    // them afterwards gets null.
    target.controlOperatorValue = null;
    target.commonText = null;
    target.controlOperatorName = null;
    target.controlSignalValue = null;
    target.controlSignalName = null;
    target.controlElectricityValue = null;
    target.controlElectricityName = null;
    target.controlConnectValue = null;
    target.controlConnectName = null;
    target.controlDeviceName = null;
    target.controlAutoName = null;
    target.controlFollowdateName = null;
    target.controlSetttingName = null;
    target.controlAboutName = null;
    target.controlrefresh = null;
    target.commonToolbar = null;
    target.controlUploadfileName = null;
    target.controlFollowpasswordName = null;
    target.controlCopy = null;
    target.controlFollowdstateName = null;

    // Detaching each listener drops the view's reference to the target through the anonymous
    // listener.
    autoNameView.setOnClickListener(null);
    autoNameView = null;
    followdateNameView.setOnClickListener(null);
    followdateNameView = null;
    setttingNameView.setOnClickListener(null);
    setttingNameView = null;
    aboutNameView.setOnClickListener(null);
    aboutNameView = null;
    uploadfileNameView.setOnClickListener(null);
    uploadfileNameView = null;
    followpasswordNameView.setOnClickListener(null);
    followpasswordNameView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    followdstateNameView.setOnClickListener(null);
    followdstateNameView = null;

    // Clearing target marks the bindings as released for the check at the top.
    this.target = null;
  }
}
