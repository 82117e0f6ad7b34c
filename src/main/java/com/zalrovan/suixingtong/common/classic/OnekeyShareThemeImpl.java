/*
 * Runs a share panel. show stores the context and opens a landscape or portrait page, chosen from
 * the current configuration. The page displays getCells and hands a tap back to share or to a
 * logo's listener. share fills ShareParams through the callback and sends them to the chosen
 * platform, with this object as listener so every outcome becomes a toast. show must run before
 * share, because the toasts use the stored context.
 */
package com.zalrovan.suixingtong.common.classic;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.zalrovan.suixingtong.common.classic.land.PlatformPageLand;
import com.zalrovan.suixingtong.common.classic.port.PlatformPagePort;
import com.zalrovan.suixingtong.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** 一键分享的主题：按屏幕方向打开分享面板，把分享内容交给选中的平台 */
public class OnekeyShareThemeImpl implements PlatformActionListener {

	/**
	 * Set by show, and read by the pages through getContext and by toast.
	 */
	private Context context;
	private ShareContentCustomizeCallback customizeCallback;
	/**
	 * Kept in insertion order and shown after the platforms. Duplicates are allowed.
	 */
	private final ArrayList<CustomerLogo> customerLogos = new ArrayList<CustomerLogo>();

	/** 设置分享内容编辑回调 */
	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		customizeCallback = callback;
	}

	/** 在分享平台之后添加一个自定义图标 */
	public void addCustomerLogo(CustomerLogo logo) {
		customerLogos.add(logo);
	}

	/** 打开分享面板：横屏用横屏面板，否则用竖屏面板 */
	public void show(Context context) {
		this.context = context;
		PlatformPage page;
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			page = new PlatformPageLand(this);
		} else {
			page = new PlatformPagePort(this);
		}
		page.onCreate();
	}

	Context getContext() {
		return context;
	}

	/** 面板的格子：各分享平台，然后是自定义图标 */
	ArrayList<Object> getCells() {
		// Platforms come first in ShareSDK's order, then the custom logos, so a grid position maps
		// straight to this list.
		ArrayList<Object> cells = new ArrayList<Object>(Arrays.asList(ShareSDK.getPlatformList()));
		cells.addAll(customerLogos);
		return cells;
	}

	/** 由回调编辑分享内容，再交给平台分享 */
	void share(Platform platform) {
		// Each share gets a fresh params object, which stays empty when no callback is set.
		Platform.ShareParams paramsToShare = new Platform.ShareParams();
		if (customizeCallback != null) {
			customizeCallback.onShare(platform, paramsToShare);
		}
		platform.setPlatformActionListener(this);
		platform.share(paramsToShare);
	}

	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		toast("分享成功");
	}

	public void onError(Platform platform, int action, Throwable t) {
		toast("分享失败");
	}

	public void onCancel(Platform platform, int action) {
		toast("分享已取消");
	}

	// 平台的回调可能不在主线程
	private void toast(final String text) {
		// Toast needs a Looper thread, so the text is posted to the main looper instead of being
		// shown on the caller's thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ToastUtil.showShort(context, text);
			}
		});
	}

}
