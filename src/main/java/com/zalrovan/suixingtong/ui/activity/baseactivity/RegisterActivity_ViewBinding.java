/*
 * Binds RegisterActivity's form widgets from an inflated view tree and connects four of them to
 * the activity's handlers. Three use debounced click listeners, and the agreement toggle uses a
 * checked-change listener. Those four views are kept in private fields so that unbind can detach
 * the listeners and null the activity's fields and its own target reference; it must be called at
 * most once.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * These four view fields hold the views that received listeners, so unbind can clear them.
   */
  private View view2131689808;

  private View view2131689811;

  private View view2131689812;

  private View view2131689813;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    target.registerPhonenumber = Utils.findRequiredViewAsType(source, R.id.register_phonenumber, "field 'registerPhonenumber'", AppCompatEditText.class);
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.register_code_button, "field 'registerCodeButton' and method 'startRegisterCodeButton'");
    target.registerCodeButton = Utils.castView(view, R.id.register_code_button, "field 'registerCodeButton'", Button.class);
    view2131689808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRegisterCodeButton();
      }
    });
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", AppCompatEditText.class);
    target.registerAgainpassword = Utils.findRequiredViewAsType(source, R.id.register_againpassword, "field 'registerAgainpassword'", AppCompatEditText.class);
    // The toggle is wired through OnCheckedChangeListener, not a click, so startRegisterRadio runs
    // on any change of checked state, including changes made from code; the change itself is
    // ignored.
    view = Utils.findRequiredView(source, R.id.register_toggle, "field 'registerToggle' and method 'startRegisterRadio'");
    target.registerToggle = Utils.castView(view, R.id.register_toggle, "field 'registerToggle'", ToggleButton.class);
    view2131689811 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.startRegisterRadio();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_about, "field 'registerAbout' and method 'startAboutBotton'");
    target.registerAbout = Utils.castView(view, R.id.register_about, "field 'registerAbout'", TextView.class);
    view2131689812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAboutBotton();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'startRegisterButton'");
    target.registerButton = Utils.castView(view, R.id.register_button, "field 'registerButton'", Button.class);
    view2131689813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRegisterButton();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.commonText = null;
    target.registerPhonenumber = null;
    target.registerCode = null;
    target.registerCodeButton = null;
    target.registerPassword = null;
    target.registerAgainpassword = null;
    target.registerToggle = null;
    target.registerAbout = null;
    target.registerButton = null;

    // The toggle's listener is cleared with setOnCheckedChangeListener after a cast, because it is
    // stored as a plain View and was registered as a checked-change listener rather than a click
    // listener.
    view2131689808.setOnClickListener(null);
    view2131689808 = null;
    ((CompoundButton) view2131689811).setOnCheckedChangeListener(null);
    view2131689811 = null;
    view2131689812.setOnClickListener(null);
    view2131689812 = null;
    view2131689813.setOnClickListener(null);
    view2131689813 = null;

    // Nulling target marks the bindings as released for the guard above.
    this.target = null;
  }
}
