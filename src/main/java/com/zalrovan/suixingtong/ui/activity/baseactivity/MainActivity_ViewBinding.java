/*
 * Connects MainActivity's view fields to the views under a given layout root and sends clicks on
 * four of those views to the activity's handler methods. The constructor looks up each view by
 * resource id, casts it to the field's type and stores it on the target. unbind later clears those
 * fields and detaches the click listeners. The calls must come as one bind followed by at most one
 * unbind, because unbind throws once the target has been cleared.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.view.FunctionButton;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so that unbind can still reach the view and remove its
   * listener after that field has been set to null; the three View fields below serve the same
   * purpose for their buttons.
   */
  private View mainAllWifiView;

  private View mainAccountButtonView;

  private View mainControlButtonView;

  private View mainPackageButtonView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mainBanner'", Banner.class);
    target.oneView = Utils.findRequiredView(source, R.id.one_view, "field 'oneView'");
    target.mainWifi = Utils.findRequiredViewAsType(source, R.id.main_wifi, "field 'mainWifi'", TextView.class);
    // For clickable views the lookup and the cast are split so the uncast View can be kept for the
    // listener; the message names both the field and the handler method it feeds.
    View view = Utils.findRequiredView(source, R.id.main_all_wifi, "field 'mainAllWifi' and method 'setMainAllWifi'");
    target.mainAllWifi = Utils.castView(view, R.id.main_all_wifi, "field 'mainAllWifi'", TextView.class);
    mainAllWifiView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap calls setMainAllWifi once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMainAllWifi();
      }
    });
    target.mainFunction = Utils.findRequiredViewAsType(source, R.id.main_function, "field 'mainFunction'", LinearLayout.class);
    target.twoView = Utils.findRequiredView(source, R.id.two_view, "field 'twoView'");
    // The local view variable is reused for each clickable view, and its value is copied into the
    // matching saved field before it is overwritten.
    view = Utils.findRequiredView(source, R.id.main_account_button, "field 'mainAccountButton' and method 'setMainAccountButton'");
    target.mainAccountButton = Utils.castView(view, R.id.main_account_button, "field 'mainAccountButton'", FunctionButton.class);
    mainAccountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMainAccountButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_control_button, "field 'mainControlButton' and method 'setMainControlButton'");
    target.mainControlButton = Utils.castView(view, R.id.main_control_button, "field 'mainControlButton'", FunctionButton.class);
    mainControlButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMainControlButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_package_button, "field 'mainPackageButton' and method 'setMainPackageButton'");
    target.mainPackageButton = Utils.castView(view, R.id.main_package_button, "field 'mainPackageButton'", FunctionButton.class);
    mainPackageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMainPackageButton();
      }
    });
    target.mainOperator = Utils.findRequiredViewAsType(source, R.id.main_operator, "field 'mainOperator'", ImageView.class);
    target.mainSignal = Utils.findRequiredViewAsType(source, R.id.main_signal, "field 'mainSignal'", ImageView.class);
    target.mainElectricity = Utils.findRequiredViewAsType(source, R.id.main_electricity, "field 'mainElectricity'", ImageView.class);
    target.mainOperatorText = Utils.findRequiredViewAsType(source, R.id.mobile_operator_text, "field 'mainOperatorText'", TextView.class);
    target.mainSignalText = Utils.findRequiredViewAsType(source, R.id.main_signal_text, "field 'mainSignalText'", TextView.class);
    target.mainElectricityText = Utils.findRequiredViewAsType(source, R.id.main_electricity_text, "field 'mainElectricityText'", TextView.class);
    target.mainWebview = Utils.findRequiredViewAsType(source, R.id.main_webview, "field 'mainWebview'", WebView.class);
    target.mainRed = Utils.findRequiredViewAsType(source, R.id.main_red, "field 'mainRed'", SimpleDraweeView.class);
    target.mainfresh = Utils.findRequiredViewAsType(source, R.id.main_refresh, "field 'mainfresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here rather than writing into a
    // null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the layout's views.
    target.mainBanner = null;
    target.oneView = null;
    target.mainWifi = null;
    target.mainAllWifi = null;
    target.mainFunction = null;
    target.twoView = null;
    target.mainAccountButton = null;
    target.mainControlButton = null;
    target.mainPackageButton = null;
    target.mainOperator = null;
    target.mainSignal = null;
    target.mainElectricity = null;
    target.mainOperatorText = null;
    target.mainSignalText = null;
    target.mainElectricityText = null;
    target.mainWebview = null;
    target.mainRed = null;
    target.mainfresh = null;

    // Listeners are removed through the saved views because the matching target fields were nulled
    // just above; each anonymous listener holds the target, so a listener left attached would keep
    // the activity referenced from the view.
    mainAllWifiView.setOnClickListener(null);
    mainAllWifiView = null;
    mainAccountButtonView.setOnClickListener(null);
    mainAccountButtonView = null;
    mainControlButtonView.setOnClickListener(null);
    mainControlButtonView = null;
    mainPackageButtonView.setOnClickListener(null);
    mainPackageButtonView = null;

    // Clearing target last is what makes any further unbind call hit the check at the top.
    this.target = null;
  }
}
