/*
 * Lets a caller edit the share parameters separately for each target platform.
 */
package com.zalrovan.suixingtong.common.classic;

import cn.sharesdk.framework.Platform;

/** 分享内容编辑回调接口，可以根据不同平台编辑对应的分享内容 */
public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
