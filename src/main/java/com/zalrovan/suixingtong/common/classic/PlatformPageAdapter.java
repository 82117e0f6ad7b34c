/*
 * Adapter for the share grid. Each cell is a centered TextView: a platform shows its name, and a
 * custom logo shows its label with an optional bitmap above it. Subclasses choose the column count
 * and the logo size.
 */
package com.zalrovan.suixingtong.common.classic;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import java.util.ArrayList;

/** 分享面板的格子：平台显示名字，自定义图标显示图片和标签 */
public abstract class PlatformPageAdapter extends BaseAdapter {

	private final ArrayList<Object> cells;

	public PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells) {
		this.cells = cells;
	}

	/** 每行的格数 */
	protected abstract int getColumns();

	/** 自定义图标的边长（像素） */
	protected abstract int getLogoSize();

	public int getCount() {
		return cells.size();
	}

	public Object getItem(int position) {
		return cells.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id because cells have no stable ids.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled TextView when the grid offers one, so every property below is set
		// again on each call.
		TextView cell = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
		cell.setGravity(Gravity.CENTER);
		// 20 pixels above and below the content, none at the sides.
		cell.setPadding(0, 20, 0, 20);
		Drawable logo = null;
		Object item = cells.get(position);
		if (item instanceof Platform) {
			cell.setText(((Platform) item).getName());
		} else {
			CustomerLogo customerLogo = (CustomerLogo) item;
			cell.setText(customerLogo.label);
			if (customerLogo.logo != null) {
				logo = new BitmapDrawable(parent.getResources(), customerLogo.logo);
				// setCompoundDrawables needs explicit bounds. The square is getLogoSize pixels,
				// for example 96 by 96 in portrait.
				logo.setBounds(0, 0, getLogoSize(), getLogoSize());
			}
		}
		// Always set, even to null, so a recycled cell drops the logo of its previous item. The
		// second slot puts the drawable above the text.
		cell.setCompoundDrawables(null, logo, null, null);
		return cell;
	}

}
