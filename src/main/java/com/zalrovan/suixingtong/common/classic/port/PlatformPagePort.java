/*
 * Portrait share panel: onCreate asks for portrait orientation before the base page's own setup
 * runs, and newAdapter lays out the page cells with the portrait adapter.
 */
package com.zalrovan.suixingtong.common.classic.port;

import com.zalrovan.suixingtong.common.classic.OnekeyShareThemeImpl;
import com.zalrovan.suixingtong.common.classic.PlatformPage;
import com.zalrovan.suixingtong.common.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 竖屏的分享面板 */
public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		requestPortraitOrientation();

		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> pageCells) {
		return new PlatformPageAdapterPort(this, pageCells);
	}

}
