/*
 * Binds FollowPasswordActivity's toolbar, two password inputs, button and title text to views
 * under the given root, and sends button clicks to setFollowpasswordButton through a debouncing
 * listener that drops quick repeat taps. Required lookups throw with a message naming the field
 * when an id is missing or has the wrong type. unbind sets the fields to null, removes the click
 * listener, and can run only once.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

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

public class FollowPasswordActivity_ViewBinding<T extends FollowPasswordActivity> implements Unbinder {
  protected T target;

  private View followpasswordButtonView;

  @UiThread
  public FollowPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.followdateNewpassword = Utils.findRequiredViewAsType(source, R.id.followdate_newpassword, "field 'followdateNewpassword'", AppCompatEditText.class);
    target.followdateAgainpassword = Utils.findRequiredViewAsType(source, R.id.followdate_againpassword, "field 'followdateAgainpassword'", AppCompatEditText.class);
    // The button view is looked up once, cast for the field, and kept, because unbind must remove
    // its listener after the target's button field has been set to null.
    view = Utils.findRequiredView(source, R.id.followpassword_button, "field 'followpasswordButton' and method 'setFollowpasswordButton'");
    target.followpasswordButton = Utils.castView(view, R.id.followpassword_button, "field 'followpasswordButton'", Button.class);
    followpasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFollowpasswordButton();
      }
    });
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.followdateNewpassword = null;
    target.followdateAgainpassword = null;
    target.followpasswordButton = null;
    target.commonText = null;

    followpasswordButtonView.setOnClickListener(null);
    followpasswordButtonView = null;

    this.target = null;
  }
}
