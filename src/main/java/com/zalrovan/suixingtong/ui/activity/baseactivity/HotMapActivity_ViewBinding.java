package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalrovan.suixingtong.R;

/**
 * Connects HotMapActivity's fields to views in a source view. The constructor finds the toolbar,
 * map view, title text and hotmap button by id, checks each type, and stores them on the target.
 * It also wires a debounced click on the button to target.setHotmapButton. unbind reverses all of
 * this and may run only once per binding.
 */
public class HotMapActivity_ViewBinding<T extends HotMapActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listener from the button.
     */
    private View view2131230889;

    @UiThread
    public HotMapActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted
        // string names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
        target.commonText = Utils.findRequiredViewAsType(source, R.id.common_text, "field 'commonText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.hotmap_button, "field 'hotmapButton' and method 'setHotmapButton'");
        target.hotmapButton = Utils.castView(view, R.id.hotmap_button, "field 'hotmapButton'", ImageButton.class);
        view2131230889 = view;
        // Debounced, so a burst of rapid taps calls setHotmapButton once instead of once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setHotmapButton();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mMapView = null;
        target.commonText = null;
        target.hotmapButton = null;

        // Removing the listener drops the anonymous listener's hold on the target.
        view2131230889.setOnClickListener(null);
        view2131230889 = null;

        this.target = null;
    }
}
