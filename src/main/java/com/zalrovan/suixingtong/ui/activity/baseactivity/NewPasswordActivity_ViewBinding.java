/*
 * Binds NewPasswordActivity's three password fields, toolbar and title to views under a layout
 * root, and routes the submit button's clicks to setNewpasswordButton. unbind clears the fields,
 * detaches that one listener and refuses to run a second time.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class NewPasswordActivity_ViewBinding<T extends NewPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * The uncast button view is saved here so unbind can still remove its listener after the
   * target's own button field has been nulled.
   */
  private View newpasswordButtonView;

  @UiThread
  public NewPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.newpasswordLoadpassword = Utils.findRequiredViewAsType(source, R.id.newpassword_loadpassword, "field 'newpasswordLoadpassword'", AppCompatEditText.class);
    target.newpasswordNewpassword = Utils.findRequiredViewAsType(source, R.id.newpassword_newpassword, "field 'newpasswordNewpassword'", AppCompatEditText.class);
    target.newpasswordAgainpassword = Utils.findRequiredViewAsType(source, R.id.newpassword_againpassword, "field 'newpasswordAgainpassword'", AppCompatEditText.class);
    // Lookup and cast are separate so the uncast View can be kept; a missing id or a view that is
    // not a Button throws, with a message naming both the field and the method.
    View view = Utils.findRequiredView(source, R.id.newpassword_button, "field 'newpasswordButton' and method 'setNewpasswordButton'");
    target.newpasswordButton = Utils.castView(view, R.id.newpassword_button, "field 'newpasswordButton'", Button.class);
    newpasswordButtonView = view;
    // The debouncing listener lets one click through per main-thread pass, so a fast double tap
    // calls setNewpasswordButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNewpasswordButton();
      }
    });
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newpasswordLoadpassword = null;
    target.newpasswordNewpassword = null;
    target.newpasswordAgainpassword = null;
    target.newpasswordButton = null;
    target.commonToolbar = null;
    target.commonText = null;

    // The anonymous listener holds the activity, so detaching it stops the button from keeping the
    // activity referenced.
    newpasswordButtonView.setOnClickListener(null);
    newpasswordButtonView = null;

    // Clearing target last makes a repeated unbind throw at the check above.
    this.target = null;
  }
}
