package com.zalrovan.suixingtong.common.classic;

import android.graphics.Bitmap;
import android.view.View;

/** 自定义Logo的对象 */
public class CustomerLogo {

	/** logo图标 */
	public Bitmap logo;

	/** logo标签文字 */
	public String label;

	/** logo点击事件 */
	public View.OnClickListener listener;

}
