/*
 * Connects FollowDateActivity's annotated fields to views in the given source view and sends taps
 * on date_details, date_all and date_up to setDateDetails, setDateAll and setDateUp. Each lookup
 * goes through ButterKnife's Utils, which throws when a required view is missing or has another
 * type. unbind clears every bound field and removes the three click listeners; a second call
 * throws IllegalStateException.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class FollowDateActivity_ViewBinding<T extends FollowDateActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131689715;

  private View view2131689718;

  private View view2131689719;

  @UiThread
  public FollowDateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.date_details, "field 'dateDetails' and method 'setDateDetails'");
    target.dateDetails = Utils.castView(view, R.id.date_details, "field 'dateDetails'", TextView.class);
    view2131689715 = view;
    // ButterKnife's debouncing listener skips clicks that come in quick succession before passing
    // a click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDateDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_all, "field 'dateAll' and method 'setDateAll'");
    target.dateAll = Utils.castView(view, R.id.date_all, "field 'dateAll'", TextView.class);
    view2131689718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDateAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_up, "field 'dateUp' and method 'setDateUp'");
    target.dateUp = Utils.castView(view, R.id.date_up, "field 'dateUp'", TextView.class);
    view2131689719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDateUp();
      }
    });
    // Views without click handlers are only looked up and cast, so nothing besides the field needs
    // to be kept for them.
    target.logList = Utils.findRequiredViewAsType(source, R.id.log_list, "field 'logList'", LinearLayout.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    target.dateRecyclerview = Utils.findRequiredViewAsType(source, R.id.date_recyclerview, "field 'dateRecyclerview'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.dateDetails = null;
    target.dateAll = null;
    target.dateUp = null;
    target.logList = null;
    target.commonText = null;
    target.dateRecyclerview = null;

    // Removing the listeners stops these views from calling back into the activity once it is
    // unbound.
    view2131689715.setOnClickListener(null);
    view2131689715 = null;
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
    view2131689719.setOnClickListener(null);
    view2131689719 = null;

    this.target = null;
  }
}
