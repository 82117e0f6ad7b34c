/*
 * Wires the login screen's views to the activity: it fills the phone, password, toolbar, web view
 * and text fields and routes the toggle and four clickable views to the activity's handler
 * methods. Each view that carries a listener is also kept in a private field so unbind can detach
 * that listener. The constructor must run before the activity uses any bound field, and unbind
 * undoes both fields and listeners exactly once.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the checked-change listener from the toggle; the next four
   * fields do the same for the forget, register, login and about views.
   */
  private View view2131689700;

  private View view2131689701;

  private View view2131689702;

  private View view2131689703;

  private View view2131689704;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at this point, naming the field given in this
    // message.
    target.loginPhonenumber = Utils.findRequiredViewAsType(source, R.id.login_phonenumber, "field 'loginPhonenumber'", AppCompatEditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", AppCompatEditText.class);
    // The view is first found untyped because it serves both as the typed field and as the holder
    // of the listener.
    view = Utils.findRequiredView(source, R.id.login_toggle, "field 'loginToggle' and method 'setLoginToggle'");
    target.loginToggle = Utils.castView(view, R.id.login_toggle, "field 'loginToggle'", ToggleButton.class);
    view2131689700 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Both arguments are ignored; setLoginToggle runs on every change in either direction, so it
      // must read loginToggle itself to learn the state.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setLoginToggle();
      }
    });
    target.loginToolbar = Utils.findRequiredViewAsType(source, R.id.login_toolbar, "field 'loginToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.login_forget, "field 'loginForget' and method 'setLoginForget'");
    target.loginForget = Utils.castView(view, R.id.login_forget, "field 'loginForget'", TextView.class);
    view2131689701 = view;
    // ButterKnife's debouncing listener drops further clicks, on any debounced view, until the
    // main thread has run its posted re-enable, so a quick double tap calls setLoginForget once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLoginForget();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'setLoginRegister'");
    target.loginRegister = Utils.castView(view, R.id.login_register, "field 'loginRegister'", TextView.class);
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLoginRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'setLoginButton'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLoginButton();
      }
    });
    // The layout id is login_webview while the activity field is mainWebview; a rename must keep
    // this line and the activity in step.
    target.mainWebview = Utils.findRequiredViewAsType(source, R.id.login_webview, "field 'mainWebview'", WebView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_about, "field 'loginAbout' and method 'setLoginAbout'");
    target.loginAbout = Utils.castView(view, R.id.login_about, "field 'loginAbout'", TextView.class);
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLoginAbout();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginPhonenumber = null;
    target.loginPassword = null;
    target.loginToggle = null;
    target.loginToolbar = null;
    target.loginForget = null;
    target.loginRegister = null;
    target.loginButton = null;
    target.mainWebview = null;
    target.loginText = null;
    target.loginAbout = null;

    ((CompoundButton) view2131689700).setOnCheckedChangeListener(null);
    // Like the line above, each saved view loses its listener before its reference is dropped; the
    // saved views are used because the target's fields were already nulled.
    view2131689700 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;

    // Clearing target last is what makes any later unbind throw.
    this.target = null;
  }
}
