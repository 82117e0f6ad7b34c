/*
 * Connects BuyAffirmActivity's annotated fields and click handlers to the views under a source
 * view. The constructor looks up each required view by id and casts it to the field's type. It
 * also attaches debouncing listeners to the two buttons, which call setBuyPayButton and
 * setBuyNopayButton, and keeps those two views so unbind can detach them. unbind clears every
 * bound field and listener and may be called only once.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class BuyAffirmActivity_ViewBinding<T extends BuyAffirmActivity> implements Unbinder {
  protected T target;

  private View buyPayView;

  private View buyNopayView;

  @UiThread
  public BuyAffirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is absent from the layout or
    // has another view type, so renaming a layout id surfaces here first.
    target.affirmName = Utils.findRequiredViewAsType(source, R.id.affirm_name, "field 'affirmName'", TextView.class);
    target.affirmPhone = Utils.findRequiredViewAsType(source, R.id.affirm_phone, "field 'affirmPhone'", TextView.class);
    target.affirmId = Utils.findRequiredViewAsType(source, R.id.affirm_id, "field 'affirmId'", TextView.class);
    target.affirmLocation = Utils.findRequiredViewAsType(source, R.id.affirm_location, "field 'affirmLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_pay_button, "field 'buyPayButton' and method 'setBuyPayButton'");
    target.buyPayButton = Utils.castView(view, R.id.buy_pay_button, "field 'buyPayButton'", Button.class);
    buyPayView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a fast
    // double tap does not build two payment popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBuyPayButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_nopay_button, "field 'buyNopayButton' and method 'setBuyNopayButton'");
    target.buyNopayButton = Utils.castView(view, R.id.buy_nopay_button, "field 'buyNopayButton'", Button.class);
    buyNopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBuyNopayButton();
      }
    });
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.affirmName = null;
    target.affirmPhone = null;
    target.affirmId = null;
    target.affirmLocation = null;
    target.buyPayButton = null;
    target.buyNopayButton = null;
    target.commonToolbar = null;
    target.commonText = null;

    // Listeners are removed through the kept view references because the target's button fields
    // were already nulled above.
    buyPayView.setOnClickListener(null);
    buyPayView = null;
    buyNopayView.setOnClickListener(null);
    buyNopayView = null;

    this.target = null;
  }
}
