/*
 * Binds the settings screen's views to the fields of a SettingActivity and wires four clickable
 * views to its handler methods: the three language toggles and the upgrade row. Each clickable
 * view is looked up as a plain View, cast into its field and kept in its own view field, so unbind
 * can later remove its listener. settingUpgradetext and the toolbar views are bound without
 * listeners. unbind nulls the fields, detaches all four listeners and then clears target, so
 * calling it twice throws IllegalStateException.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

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

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View view2131689819;

  private View view2131689820;

  private View view2131689821;

  private View view2131689822;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    // The message names both the field and the method, so a missing view reports every use that
    // depends on that id.
    view = Utils.findRequiredView(source, R.id.setting_default, "field 'settingDefault' and method 'setSettingDefault'");
    target.settingDefault = Utils.castView(view, R.id.setting_default, "field 'settingDefault'", ToggleButton.class);
    view2131689819 = view;
    // Each DebouncingOnClickListener forwards to one handler on the captured target. The three
    // language handlers keep exactly one toggle checked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSettingDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_china, "field 'settingChina' and method 'setSettingChina'");
    target.settingChina = Utils.castView(view, R.id.setting_china, "field 'settingChina'", ToggleButton.class);
    view2131689820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSettingChina();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_english, "field 'settingEnglish' and method 'setSettingEnglish'");
    target.settingEnglish = Utils.castView(view, R.id.setting_english, "field 'settingEnglish'", ToggleButton.class);
    view2131689821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSettingEnglish();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_upgrade, "field 'settingUpgrade' and method 'setSettingUpgrade'");
    target.settingUpgrade = Utils.castView(view, R.id.setting_upgrade, "field 'settingUpgrade'", LinearLayout.class);
    view2131689822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSettingUpgrade();
      }
    });
    // The version label has no click handler, so it is not kept in a view field for later cleanup.
    target.settingUpgradetext = Utils.findRequiredViewAsType(source, R.id.setting_upgradetext, "field 'settingUpgradetext'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throwing on a null target stops a second unbind before it reaches the listener fields, which
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonText = null;
    target.commonToolbar = null;
    target.settingDefault = null;
    target.settingChina = null;
    target.settingEnglish = null;
    target.settingUpgrade = null;
    target.settingUpgradetext = null;

    // Removing each listener drops the references to target held by the anonymous listeners, and
    // then the view fields are nulled too.
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
    view2131689820.setOnClickListener(null);
    view2131689820 = null;
    view2131689821.setOnClickListener(null);
    view2131689821 = null;
    view2131689822.setOnClickListener(null);
    view2131689822 = null;

    this.target = null;
  }
}
