/*
 * Landscape share panel: onCreate asks for landscape orientation before the base page's own setup
 * runs, and newAdapter lays out the page cells with the landscape adapter.
 */
package com.zalrovan.suixingtong.common.classic.land;

import com.zalrovan.suixingtong.common.classic.OnekeyShareThemeImpl;
import com.zalrovan.suixingtong.common.classic.PlatformPage;
import com.zalrovan.suixingtong.common.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 横屏的分享面板 */
public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		requestLandscapeOrientation();

		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> pageCells) {
		return new PlatformPageAdapterLand(this, pageCells);
	}

}
