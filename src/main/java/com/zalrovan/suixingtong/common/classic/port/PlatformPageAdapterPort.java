/*
 * Portrait grid settings: four cells per row, with custom logos drawn 96 pixels square through
 * PlatformPageAdapter's abstract hooks.
 */
package com.zalrovan.suixingtong.common.classic.port;

import com.zalrovan.suixingtong.common.classic.PlatformPage;
import com.zalrovan.suixingtong.common.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 竖屏面板的格子：每行4个 */
public class PlatformPageAdapterPort extends PlatformPageAdapter {

	public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> cells) {
		super(page, cells);
	}

	protected int getColumns() {
		return 4;
	}

	protected int getLogoSize() {
		return 96;
	}

}
