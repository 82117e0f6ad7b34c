/*
 * Binds RechargeActivity's widgets from an inflated view tree and routes clicks on seven of them
 * to the activity's handler methods. The constructor looks up each view by id, assigns it to the
 * matching activity field, and attaches a listener that calls back into the same target. The seven
 * clickable views are also kept in private fields so that unbind can detach their listeners and
 * drop every reference to the activity. Construct after the layout exists, and call unbind at most
 * once.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

/**
 * The type parameter lets a subclass of RechargeActivity reuse this binding, because the fields
 * are assigned through T.
 */
public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these view fields keeps one view that got a click listener, so unbind can clear the
   * listener without looking the view up again.
   */
  private View view2131689796;

  private View view2131689797;

  private View view2131689799;

  private View view2131689800;

  private View view2131689802;

  private View view2131689803;

  private View view2131689804;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has the wrong class, and the
    // quoted field text goes into that error message, so a layout change surfaces here rather than
    // as a later null dereference.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    target.rechargeName = Utils.findRequiredViewAsType(source, R.id.recharge_name, "field 'rechargeName'", TextView.class);
    // Lookup and cast are done in two steps because the same view is needed both as the typed
    // field and, uncast, as the listener holder that is saved for unbind.
    view = Utils.findRequiredView(source, R.id.recharge_50, "field 'recharge50' and method 'setRecharge50'");
    target.recharge50 = Utils.castView(view, R.id.recharge_50, "field 'recharge50'", RadioButton.class);
    view2131689796 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap on
    // the 50 option calls setRecharge50 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRecharge50();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_100, "field 'recharge100' and method 'setRecharge100'");
    target.recharge100 = Utils.castView(view, R.id.recharge_100, "field 'recharge100'", RadioButton.class);
    view2131689797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRecharge100();
      }
    });
    // The two RadioGroups are bound as plain fields with no listener; selection changes reach the
    // activity only through the click handlers on the individual buttons.
    target.rechargeGroup1 = Utils.findRequiredViewAsType(source, R.id.recharge_group1, "field 'rechargeGroup1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.recharge_200, "field 'recharge200' and method 'setRecharge200'");
    target.recharge200 = Utils.castView(view, R.id.recharge_200, "field 'recharge200'", RadioButton.class);
    view2131689799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRecharge200();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_300, "field 'recharge300' and method 'setRecharge300'");
    target.recharge300 = Utils.castView(view, R.id.recharge_300, "field 'recharge300'", RadioButton.class);
    view2131689800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRecharge300();
      }
    });
    target.rechargeGroup2 = Utils.findRequiredViewAsType(source, R.id.recharge_group2, "field 'rechargeGroup2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.alipay_toggle, "field 'alipayToggle' and method 'setalipayToggle'");
    target.alipayToggle = Utils.castView(view, R.id.alipay_toggle, "field 'alipayToggle'", ToggleButton.class);
    view2131689802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setalipayToggle();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_toggle, "field 'wxToggle' and method 'setwxToggle'");
    target.wxToggle = Utils.castView(view, R.id.wx_toggle, "field 'wxToggle'", ToggleButton.class);
    view2131689803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setwxToggle();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_button, "field 'rechargeButton' and method 'setRechargeButton'");
    target.rechargeButton = Utils.castView(view, R.id.recharge_button, "field 'rechargeButton'", Button.class);
    view2131689804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRechargeButton();
      }
    });
    // rechargePrice is bound without a listener, so it is a display field only.
    target.rechargePrice = Utils.findRequiredViewAsType(source, R.id.recharge_price, "field 'rechargePrice'", TextView.class);
  }

  /**
   * Reverses the constructor: it nulls the activity's view fields, removes the seven click
   * listeners, and finally clears target.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind call throws here instead of
    // dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.commonText = null;
    target.rechargeName = null;
    target.recharge50 = null;
    target.recharge100 = null;
    target.rechargeGroup1 = null;
    target.recharge200 = null;
    target.recharge300 = null;
    target.rechargeGroup2 = null;
    target.alipayToggle = null;
    target.wxToggle = null;
    target.rechargeButton = null;
    target.rechargePrice = null;

    // Listeners are removed through the saved view fields, since the activity's own fields were
    // nulled just above.
    view2131689796.setOnClickListener(null);
    view2131689796 = null;
    view2131689797.setOnClickListener(null);
    view2131689797 = null;
    view2131689799.setOnClickListener(null);
    view2131689799 = null;
    view2131689800.setOnClickListener(null);
    view2131689800 = null;
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
    view2131689803.setOnClickListener(null);
    view2131689803 = null;
    view2131689804.setOnClickListener(null);
    view2131689804 = null;

    // Clearing target is what marks the bindings as released for the guard at the top.
    this.target = null;
  }
}
