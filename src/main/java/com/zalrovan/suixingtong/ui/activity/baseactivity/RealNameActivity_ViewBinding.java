/*
 * Wires the real-name screen's views to RealNameActivity fields and connects three click handlers.
 * The constructor looks up each view by id in the source view; unbind later nulls those fields and
 * removes the listeners. Each clickable view is also kept in this class, so unbind can detach its
 * listener after the target's fields are already null.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrovan.suixingtong.R;

public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
    protected T target;

    /**
     * These references exist only so unbind can remove the click listeners; they mirror
     * realnamePhoto1, realnamePhoto2 and realnameButton.
     */
    private View photo1View;
    private View photo2View;
    private View buttonView;

    @UiThread
    public RealNameActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // A required lookup throws with the quoted field description if the layout lacks the id or
        // the view has another type.
        target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        target.realnameName = Utils.findRequiredViewAsType(source, R.id.realname_name, "field 'realnameName'", AppCompatEditText.class);
        target.realnameIdcard = Utils.findRequiredViewAsType(source, R.id.realname_idcard, "field 'realnameIdcard'", AppCompatEditText.class);
        View view;
        // One lookup serves both the field and the click method; castView then checks the type for
        // the field.
        view = Utils.findRequiredView(source, R.id.realname_photo1, "field 'realnamePhoto1' and method 'setRealnamePhoto1'");
        target.realnamePhoto1 = Utils.castView(view, R.id.realname_photo1, "field 'realnamePhoto1'", ImageView.class);
        photo1View = view;
        // The debouncing listener drops taps that arrive before it re-enables itself on the main
        // thread, so a quick double tap calls setRealnamePhoto1 once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRealnamePhoto1();
            }
        });

        view = Utils.findRequiredView(source, R.id.realname_photo2, "field 'realnamePhoto2' and method 'setRealnamePhoto2'");
        target.realnamePhoto2 = Utils.castView(view, R.id.realname_photo2, "field 'realnamePhoto2'", ImageView.class);
        photo2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRealnamePhoto2();
            }
        });

        view = Utils.findRequiredView(source, R.id.realname_button, "field 'realnameButton' and method 'setRealnameButton'");
        target.realnameButton = Utils.castView(view, R.id.realname_button, "field 'realnameButton'", Button.class);
        buttonView = view;
        // The submit button's taps go to setRealnameButton with the same debouncing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRealnameButton();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind call ends up here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonText = null;
        target.commonToolbar = null;
        target.realnameName = null;
        target.realnameIdcard = null;
        target.realnamePhoto1 = null;
        target.realnamePhoto2 = null;
        target.realnameButton = null;

        // Listeners are removed before the references are dropped so the views stop holding the
        // anonymous listeners, which capture target.
        photo1View.setOnClickListener(null);
        photo1View = null;

        photo2View.setOnClickListener(null);
        photo2View = null;

        buttonView.setOnClickListener(null);
        buttonView = null;

        this.target = null;
    }
}
