/*
 * Attaches a TransferActivity's widgets to its fields and its four buttons to its methods, then
 * detaches them again. The constructor looks up each required view in the given root and stores it
 * on the target. For the transfer, register, scan and buy buttons it also keeps the view in a
 * private field and installs a debounced click listener that calls the matching target method.
 * unbind reverses all of this once: it clears the target's fields, removes those four listeners
 * and drops the target, so a second call fails.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

/**
 * T lets a subclass of TransferActivity reuse this binding. target is non-null from construction
 * until unbind runs.
 */
public class TransferActivity_ViewBinding<T extends TransferActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on the transfer button. The next three
     * view fields do the same for the register, scan and buy buttons.
     */
    private View view2131689838;

    private View view2131689840;

    private View view2131689841;

    private View view2131689842;

    @UiThread
    public TransferActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type. The quoted text names the field in that error.
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        target.transferRecyclerview = Utils.findRequiredViewAsType(source, R.id.transfer_recyclerview, "field 'transferRecyclerview'", RecyclerView.class);
        target.transferTransfer = Utils.findRequiredViewAsType(source, R.id.transfer_transfer, "field 'transferTransfer'", AppCompatEditText.class);
        // A clickable view is fetched untyped and then cast, so one lookup serves both the field
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.transfer_transfer_button, "field 'transferTransferButton' and method 'startShareTransfer'");
        target.transferTransferButton = Utils.castView(view, R.id.transfer_transfer_button, "field 'transferTransferButton'", Button.class);
        view2131689838 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls
        // startShareTransfer once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startShareTransfer();
            }
        });
        target.transferRegister = Utils.findRequiredViewAsType(source, R.id.transfer_register, "field 'transferRegister'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.transfer_register_button, "field 'transferRegisterButton' and method 'startShareRegister'");
        target.transferRegisterButton = Utils.castView(view, R.id.transfer_register_button, "field 'transferRegisterButton'", Button.class);
        view2131689840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startShareRegister();
            }
        });
        // The scan button has no separate field lookup: the same view becomes both transferZxing
        // and the holder of the startShareZxing listener.
        view = Utils.findRequiredView(source, R.id.transfer_zxing, "field 'transferZxing' and method 'startShareZxing'");
        target.transferZxing = Utils.castView(view, R.id.transfer_zxing, "field 'transferZxing'", Button.class);
        view2131689841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startShareZxing();
            }
        });
        target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.transfer_buy_button, "field 'transferBuyButton' and method 'setTransferBuyButton'");
        target.transferBuyButton = Utils.castView(view, R.id.transfer_buy_button, "field 'transferBuyButton'", Button.class);
        view2131689842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTransferBuyButton();
            }
        });
        // This is the last lookup. If any earlier required view is missing, the constructor stops
        // with an exception and the fields after it stay unset.
        target.transferrefresh = Utils.findRequiredViewAsType(source, R.id.transfer_refresh, "field 'transferrefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of the first unbind, so any repeated call is rejected
        // here instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonToolbar = null;
        target.transferRecyclerview = null;
        target.transferTransfer = null;
        target.transferTransferButton = null;
        target.transferRegister = null;
        target.transferRegisterButton = null;
        target.transferZxing = null;
        target.commonText = null;
        target.transferBuyButton = null;
        target.transferrefresh = null;

        // Removing the listeners stops the views from holding the anonymous listeners, each of
        // which references the target.
        view2131689838.setOnClickListener(null);
        view2131689838 = null;
        view2131689840.setOnClickListener(null);
        view2131689840 = null;
        view2131689841.setOnClickListener(null);
        view2131689841 = null;
        view2131689842.setOnClickListener(null);
        view2131689842 = null;

        // Cleared last, so the null check above can detect a repeated unbind.
        this.target = null;
    }
}
