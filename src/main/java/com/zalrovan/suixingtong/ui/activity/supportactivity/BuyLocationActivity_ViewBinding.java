/*
 * Connects BuyLocationActivity's annotated fields to views under the given root and sends the
 * button's clicks to setBuyLocationButton; unbind undoes this. Each lookup is required, so a
 * missing id or a wrong view type throws during construction, with a message naming the field.
 * unbind can run only once: a second call finds target null and throws IllegalStateException.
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

public class BuyLocationActivity_ViewBinding<T extends BuyLocationActivity> implements Unbinder {
  protected T target;

  private View buyLocationButtonView;

  @UiThread
  public BuyLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.buyLocationName = Utils.findRequiredViewAsType(source, R.id.buy_location_name, "field 'buyLocationName'", AppCompatEditText.class);
    target.buyLocationPhonename = Utils.findRequiredViewAsType(source, R.id.buy_location_phonename, "field 'buyLocationPhonename'", AppCompatEditText.class);
    target.buyLocationId = Utils.findRequiredViewAsType(source, R.id.buy_location_id, "field 'buyLocationId'", AppCompatEditText.class);
    target.buyLocationLocation = Utils.findRequiredViewAsType(source, R.id.buy_location_location, "field 'buyLocationLocation'", AppCompatEditText.class);
    // The button view is found once, cast for the field, and also kept here. unbind needs it to
    // remove the listener after the target's fields have been set to null.
    view = Utils.findRequiredView(source, R.id.buy_location_button, "field 'buyLocationButton' and method 'setBuyLocationButton'");
    target.buyLocationButton = Utils.castView(view, R.id.buy_location_button, "field 'buyLocationButton'", Button.class);
    buyLocationButtonView = view;
    // The debouncing listener drops a quick repeat click that comes before it re-enables itself.
    // This way a double tap calls setBuyLocationButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBuyLocationButton();
      }
    });
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.buyLocationName = null;
    target.buyLocationPhonename = null;
    target.buyLocationId = null;
    target.buyLocationLocation = null;
    target.buyLocationButton = null;
    target.commonText = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds the activity after unbind.
    buyLocationButtonView.setOnClickListener(null);
    buyLocationButtonView = null;

    this.target = null;
  }
}
