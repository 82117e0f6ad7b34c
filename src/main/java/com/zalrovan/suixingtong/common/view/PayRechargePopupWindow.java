/*
 * Same chooser pattern as PayPopupWindow, but built from item_rechargepopupwindow with its own
 * button ids: both buttons share the caller's click listener, and the window is full width with a
 * translucent background and the shared animation style. A touch listener on the root dismisses it
 * when a finger lifts above pop_layout.
 */
package com.zalrovan.suixingtong.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zalrovan.suixingtong.R;

public class PayRechargePopupWindow extends PopupWindow {
    private View mMenuView;
    private Button btn_pay_alipay, btn_pay_wx;

    public PayRechargePopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Null parent: layout_ attributes on the layout's root are ignored, and setWidth and
        // setHeight below size the window.
        mMenuView = inflater
                .inflate(R.layout.item_rechargepopupwindow, null);
        btn_pay_alipay = (Button) mMenuView
                .findViewById(R.id.btn_recharge_pay_alipay);
        btn_pay_wx = (Button) mMenuView
                .findViewById(R.id.btn_recharge_pay_wx);

        // 设置按钮监听
        btn_pay_alipay.setOnClickListener(itemsOnClick);
        // The listener gets the pressed Button, so it branches on btn_recharge_pay_alipay and
        // btn_recharge_pay_wx; these ids differ from PayPopupWindow's, so one handler serving both
        // popups has to check all four.
        btn_pay_wx.setOnClickListener(itemsOnClick);


        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // pop_layout is looked up again on every touch; y is truncated to an int before
                // the comparison, so y 299.7 becomes 299 and still dismisses when the top is 300.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

}
