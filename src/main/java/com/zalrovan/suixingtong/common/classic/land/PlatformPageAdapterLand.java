/*
 * Landscape grid settings: six cells per row, with custom logos drawn 72 pixels square through
 * PlatformPageAdapter's abstract hooks.
 */
package com.zalrovan.suixingtong.common.classic.land;

import com.zalrovan.suixingtong.common.classic.PlatformPage;
import com.zalrovan.suixingtong.common.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 横屏面板的格子：每行6个 */
public class PlatformPageAdapterLand extends PlatformPageAdapter {

	public PlatformPageAdapterLand(PlatformPage page, ArrayList<Object> cells) {
		super(page, cells);
	}

	protected int getColumns() {
		return 6;
	}

	protected int getLogoSize() {
		return 72;
	}

}
