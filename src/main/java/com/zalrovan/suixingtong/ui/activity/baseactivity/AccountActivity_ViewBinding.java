/*
 * Connects an AccountActivity to its layout. The constructor looks up every bound field by id
 * inside source and casts it to the field's type; for the six clickable views it also installs a
 * listener that calls the matching handler on the activity. unbind undoes this by nulling the
 * fields and detaching those six listeners. It can run only once, because the cleared target is
 * what marks the binding as finished.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a second unbind call is detected.
   */
  protected T target;

  /**
   * These six fields keep the clickable views so that unbind can still remove their listeners
   * after the activity's own fields are cleared.
   */
  private View view2131689633;

  private View view2131689635;

  private View view2131689636;

  private View view2131689637;

  private View view2131689638;

  private View view2131689639;

  @UiThread
  public AccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The toolbar, the title and the account name get no click handler, so they are only looked up
    // and cast.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
    // findRequiredView fails with the quoted description if source lacks the id. The found view is
    // then cast and reused for both the field and the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'setProfileImage'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    view2131689633 = view;
    // Butterknife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setProfileImage();
      }
    });
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_device, "field 'accountDevice' and method 'setAccountDevice'");
    target.accountDevice = Utils.castView(view, R.id.account_device, "field 'accountDevice'", TextView.class);
    view2131689635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAccountDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_search, "field 'accountSearch' and method 'setAccountSearch'");
    target.accountSearch = Utils.castView(view, R.id.account_search, "field 'accountSearch'", TextView.class);
    view2131689636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAccountSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_person, "field 'accountPerson' and method 'setAccountPerson'");
    target.accountPerson = Utils.castView(view, R.id.account_person, "field 'accountPerson'", TextView.class);
    view2131689637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAccountPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_newpassword, "field 'accountNewpassword' and method 'setAccountNewpassword'");
    target.accountNewpassword = Utils.castView(view, R.id.account_newpassword, "field 'accountNewpassword'", TextView.class);
    view2131689638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAccountNewpassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_logout_button, "field 'accountLogoutButton' and method 'startLogoutButton'");
    target.accountLogoutButton = Utils.castView(view, R.id.account_logout_button, "field 'accountLogoutButton'", Button.class);
    view2131689639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLogoutButton();
      }
    });
  }

  /**
   * CallSuper requires any subclass override of unbind to call this version, which is what clears
   * the fields.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonToolbar = null;
    target.commonText = null;
    target.profileImage = null;
    target.accountName = null;
    target.accountDevice = null;
    target.accountSearch = null;
    target.accountPerson = null;
    target.accountNewpassword = null;
    target.accountLogoutButton = null;

    // Each listener captures target, so it is removed from its view here; otherwise a view kept
    // alive elsewhere would still reference the finished activity.
    view2131689633.setOnClickListener(null);
    view2131689633 = null;
    view2131689635.setOnClickListener(null);
    view2131689635 = null;
    view2131689636.setOnClickListener(null);
    view2131689636 = null;
    view2131689637.setOnClickListener(null);
    view2131689637 = null;
    view2131689638.setOnClickListener(null);
    view2131689638 = null;
    view2131689639.setOnClickListener(null);
    view2131689639 = null;

    this.target = null;
  }
}
