/*
 * Binds the views of the pay result screen to the fields of a PayResultActivity and sends button
 * clicks to its setPaysultButton method. The constructor looks up each view by id in source and
 * casts it to the field's declared type. It also keeps the button in view2131689786 so that unbind
 * can detach the listener. unbind clears every field and then nulls target, so a second call
 * throws IllegalStateException.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  private View view2131689786;

  @UiThread
  public PayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.payresultImage = Utils.findRequiredViewAsType(source, R.id.payresult_image, "field 'payresultImage'", ImageView.class);
    target.payresultText = Utils.findRequiredViewAsType(source, R.id.payresult_text, "field 'payresultText'", TextView.class);
    // The button is fetched as a plain View first, so that one reference can be cast into
    // paysultButton and also kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.paysult_button, "field 'paysultButton' and method 'setPaysultButton'");
    target.paysultButton = Utils.castView(view, R.id.paysult_button, "field 'paysultButton'", Button.class);
    view2131689786 = view;
    // The click calls the target captured by the constructor's final parameter. unbind removes
    // this listener, so no click reaches the activity after unbinding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPaysultButton();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run. Failing fast here avoids calling
    // setOnClickListener on the nulled view field further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonText = null;
    target.commonToolbar = null;
    target.payresultImage = null;
    target.payresultText = null;
    target.paysultButton = null;

    view2131689786.setOnClickListener(null);
    view2131689786 = null;

    this.target = null;
  }
}
