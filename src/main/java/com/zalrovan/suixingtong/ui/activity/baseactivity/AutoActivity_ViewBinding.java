/*
 * Binds the views of the AutoActivity layout to the activity's fields and wires four ToggleButtons
 * to the activity's setter methods, in ButterKnife's binding style. The constructor looks up each
 * view by resource id inside source and casts it to the field's type. For each toggle it also
 * keeps the raw View in a private field, so that unbind can later detach its click listener.
 * unbind can run only once: it nulls every bound field in the target, removes the four listeners,
 * and then clears target, so a second call throws.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class AutoActivity_ViewBinding<T extends AutoActivity> implements Unbinder {
  protected T target;

  /**
   * The four View fields keep the clickable toggles apart from the target's fields, because unbind
   * nulls the target's fields first and still needs these references to remove the listeners.
   */
  private View autoValueDefaultView;

  private View autoValueYidongView;

  private View autoValueLiantongView;

  private View autoValueDianxinView;

  @UiThread
  public AutoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    target.autoNameDefault = Utils.findRequiredViewAsType(source, R.id.auto_name_default, "field 'autoNameDefault'", TextView.class);
    // Lookup and cast are split so that the same View instance can be stored in the field, saved
    // for unbind and given a listener. The message names both the field and the method because a
    // missing view breaks both.
    View view = Utils.findRequiredView(source, R.id.auto_value_default, "field 'autoValueDefault' and method 'setAutoValueDefault'");
    target.autoValueDefault = Utils.castView(view, R.id.auto_value_default, "field 'autoValueDefault'", ToggleButton.class);
    autoValueDefaultView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls setAutoValueDefault once. The Yidong, Liantong and
    // Dianxin toggles below repeat this pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAutoValueDefault();
      }
    });
    target.autoNameYidong = Utils.findRequiredViewAsType(source, R.id.auto_name_yidong, "field 'autoNameYidong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auto_value_yidong, "field 'autoValueYidong' and method 'setAutoValueYidong'");
    target.autoValueYidong = Utils.castView(view, R.id.auto_value_yidong, "field 'autoValueYidong'", ToggleButton.class);
    autoValueYidongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAutoValueYidong();
      }
    });
    target.autoNameLiantong = Utils.findRequiredViewAsType(source, R.id.auto_name_liantong, "field 'autoNameLiantong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auto_value_liantong, "field 'autoValueLiantong' and method 'setAutoValueLiantong'");
    target.autoValueLiantong = Utils.castView(view, R.id.auto_value_liantong, "field 'autoValueLiantong'", ToggleButton.class);
    autoValueLiantongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAutoValueLiantong();
      }
    });
    target.autoNameDianxin = Utils.findRequiredViewAsType(source, R.id.auto_name_dianxin, "field 'autoNameDianxin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auto_value_dianxin, "field 'autoValueDianxin' and method 'setAutoValueDianxin'");
    target.autoValueDianxin = Utils.castView(view, R.id.auto_value_dianxin, "field 'autoValueDianxin'", ToggleButton.class);
    autoValueDianxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAutoValueDianxin();
      }
    });
    // These four LinearLayout rows get no listener, so unbind only has to null their fields and no
    // View is saved for them.
    target.autoDefault = Utils.findRequiredViewAsType(source, R.id.auto_default, "field 'autoDefault'", LinearLayout.class);
    target.autoYidong = Utils.findRequiredViewAsType(source, R.id.auto_yidong, "field 'autoYidong'", LinearLayout.class);
    target.autoLiantong = Utils.findRequiredViewAsType(source, R.id.auto_liantong, "field 'autoLiantong'", LinearLayout.class);
    target.autoDianxin = Utils.findRequiredViewAsType(source, R.id.auto_dianxin, "field 'autoDianxin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is set to null at the end of unbind, so this check turns any repeated unbind
    // into an IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.commonText = null;
    target.autoNameDefault = null;
    target.autoValueDefault = null;
    target.autoNameYidong = null;
    target.autoValueYidong = null;
    target.autoNameLiantong = null;
    target.autoValueLiantong = null;
    target.autoNameDianxin = null;
    target.autoValueDianxin = null;
    target.autoDefault = null;
    target.autoYidong = null;
    target.autoLiantong = null;
    target.autoDianxin = null;

    // The listeners are removed through the saved Views because the target's toggle fields were
    // already nulled above.
    autoValueDefaultView.setOnClickListener(null);
    autoValueDefaultView = null;
    autoValueYidongView.setOnClickListener(null);
    autoValueYidongView = null;
    autoValueLiantongView.setOnClickListener(null);
    autoValueLiantongView = null;
    autoValueDianxinView.setOnClickListener(null);
    autoValueDianxinView = null;

    // Clearing target releases the activity from this binding and marks the binding as spent for
    // the check above.
    this.target = null;
  }
}
