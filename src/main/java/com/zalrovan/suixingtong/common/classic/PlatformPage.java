/*
 * Abstract share panel. onCreate asks the subclass for an adapter over the theme's cells and shows
 * them in a GridView inside a Dialog. A tap closes the dialog and routes the cell back to the
 * theme's share, or to the custom logo's listener.
 */
package com.zalrovan.suixingtong.common.classic;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;

import java.util.ArrayList;

/** 分享面板：分享平台和自定义图标排成格子，显示在对话框中 */
public abstract class PlatformPage implements AdapterView.OnItemClickListener {

	private final OnekeyShareThemeImpl impl;
	private Dialog dialog;

	public PlatformPage(OnekeyShareThemeImpl impl) {
		this.impl = impl;
	}

	public void onCreate() {
		PlatformPageAdapter adapter = newAdapter(impl.getCells());
		GridView grid = new GridView(impl.getContext());
		// The column count comes from the adapter, so layout that depends on orientation lives in
		// the adapter subclass.
		grid.setNumColumns(adapter.getColumns());
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		dialog = new Dialog(impl.getContext());
		dialog.setContentView(grid);
		dialog.show();
	}

	/**
	 * Casts the theme's context to Activity, so a context passed to show that is not an Activity
	 * throws ClassCastException here.
	 */
	protected void requestLandscapeOrientation() {
		((Activity) impl.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	protected void requestPortraitOrientation() {
		((Activity) impl.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** 点击格子：平台则分享，自定义图标则执行其点击事件 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object cell = parent.getItemAtPosition(position);
		// Dismissed before acting, so the panel closes even when a logo has no listener.
		dialog.dismiss();
		// Any cell that is not a Platform is cast to CustomerLogo, so the cell list may hold only
		// these two types.
		if (cell instanceof Platform) {
			impl.share((Platform) cell);
		} else if (((CustomerLogo) cell).listener != null) {
			((CustomerLogo) cell).listener.onClick(view);
		}
	}

	protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> pageCells);

}
