/*
 * Connects ForgetActivity's views and handlers to the inflated layout. The constructor looks up
 * each required view by id, casts it into the matching activity field, and attaches click or
 * checked-change listeners that call the activity's handler methods. The views that carry
 * listeners are also kept here, so unbind can detach those listeners, clear every activity field
 * and drop the target. After unbind, this binding cannot be used again.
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

public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold only the views that carry listeners, so unbind can remove those
   * listeners without looking the views up again.
   */
  private View view2131689727;

  private View view2131689730;

  private View view2131689731;

  private View view2131689732;

  @UiThread
  public ForgetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type. A layout mismatch therefore shows up at bind time, not as a null
    // field later.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.forgetPhonenumber = Utils.findRequiredViewAsType(source, R.id.forget_phonenumber, "field 'forgetPhonenumber'", AppCompatEditText.class);
    target.forgetCode = Utils.findRequiredViewAsType(source, R.id.forget_code, "field 'forgetCode'", AppCompatEditText.class);
    // For views that also carry a handler, the lookup and the cast are split, so the same View can
    // be stored for unbind and given a listener. The description string names both the field and
    // the method for error messages.
    view = Utils.findRequiredView(source, R.id.forget_code_button, "field 'forgetCodeButton' and method 'startForgetCodeButton'");
    target.forgetCodeButton = Utils.castView(view, R.id.forget_code_button, "field 'forgetCodeButton'", Button.class);
    view2131689727 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startForgetCodeButton();
      }
    });
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", AppCompatEditText.class);
    target.forgetNewpassword = Utils.findRequiredViewAsType(source, R.id.forget_newpassword, "field 'forgetNewpassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_toggle, "field 'forgetToggle' and method 'startForgetRadio'");
    target.forgetToggle = Utils.castView(view, R.id.forget_toggle, "field 'forgetToggle'", ToggleButton.class);
    view2131689730 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.startForgetRadio();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_about, "field 'forgetAbout' and method 'startAboutBotton'");
    target.forgetAbout = Utils.castView(view, R.id.forget_about, "field 'forgetAbout'", TextView.class);
    view2131689731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAboutBotton();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_button, "field 'forgetButton' and method 'startForgetButton'");
    target.forgetButton = Utils.castView(view, R.id.forget_button, "field 'forgetButton'", Button.class);
    view2131689732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startForgetButton();
      }
    });
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.forgetPhonenumber = null;
    target.forgetCode = null;
    target.forgetCodeButton = null;
    target.forgetPassword = null;
    target.forgetNewpassword = null;
    target.forgetToggle = null;
    target.forgetAbout = null;
    target.forgetButton = null;
    target.commonText = null;

    // The activity fields are cleared first; then the listeners are removed from the kept views.
    // The views may outlive the binding, so detaching the listeners stops them from calling back
    // into the activity.
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
    ((CompoundButton) view2131689730).setOnCheckedChangeListener(null);
    view2131689730 = null;
    view2131689731.setOnClickListener(null);
    view2131689731 = null;
    view2131689732.setOnClickListener(null);
    view2131689732 = null;

    this.target = null;
  }
}
