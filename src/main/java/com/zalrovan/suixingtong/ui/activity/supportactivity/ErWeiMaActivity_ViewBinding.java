/*
 * Binds ErWeiMaActivity's toolbar, image, code text, title text and share button to views under
 * the given root, and sends share clicks to setShareButton through a debouncing listener. The
 * toolbar field is looked up under the erweima id and the title under erweima_text, so the layout
 * must contain those ids. Missing or mistyped views throw while binding, and a second unbind
 * throws IllegalStateException.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class ErWeiMaActivity_ViewBinding<T extends ErWeiMaActivity> implements Unbinder {
  protected T target;

  private View shareButtonView;

  @UiThread
  public ErWeiMaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'commonToolbar'", Toolbar.class);
    target.erweimaImage = Utils.findRequiredViewAsType(source, R.id.erweima_image, "field 'erweimaImage'", ImageView.class);
    target.erweimaCode = Utils.findRequiredViewAsType(source, R.id.erweima_code, "field 'erweimaCode'", TextView.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.erweima_text, "field 'commonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton' and method 'setShareButton'");
    // shareButton is typed as a TextView, so castView accepts any TextView at share_button and
    // throws if the view there is something else.
    target.shareButton = Utils.castView(view, R.id.share_button, "field 'shareButton'", TextView.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShareButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.erweimaImage = null;
    target.erweimaCode = null;
    target.commonText = null;
    target.shareButton = null;

    // The listener is removed through the saved view because target.shareButton is already null at
    // this point.
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;

    this.target = null;
  }
}
