/*
 * Compound view: a percent-based relative layout that inflates an image child and a text child and
 * forwards each setter to one of them. Both constructors end in the two-argument one, so the
 * children are found before any setter runs.
 */
package com.zalrovan.suixingtong.common.view;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrovan.suixingtong.R;

public class FunctionButton extends PercentRelativeLayout{
    private ImageView imgView;
    private TextView textView;
    public FunctionButton(Context context) {
        this(context, null);
    }

    public FunctionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the inflated views inside this instance, so the lookups below
        // search them; a missing id leaves the field null and its setters then throw.
        LayoutInflater.from(context).inflate(R.layout.function_button,this,true);
        imgView = (ImageView) findViewById(R.id.imgview);
        textView = (TextView) findViewById(R.id.textview);
        setClickable(true);
        setFocusable(true);
    }

    /**
     * @TODO 设置图片
     * @param resourceID 图片资源ID
     */
    public void setImgResource(int resourceID){
        imgView.setImageResource(resourceID);
    }

    /**
     * @TODO 设置文字
     * @param text 文字内容
     */
    public void setText(String text){
        textView.setText(text);
    }
    /**
     * @TODO 设置文字颜色
     * @param color 颜色
     */
    public void setTextColor(int color){
        textView.setTextColor(color);
    }
    /**
     * @TODO 设置文字大小
     * @param size 文字大小
     */
    public void setTextSize(float size){
        // TextView reads this value as sp.
        textView.setTextSize(size);
    }


}
