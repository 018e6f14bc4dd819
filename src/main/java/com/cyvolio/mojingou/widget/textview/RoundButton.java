/*
 * Button that builds its own background in code: a GradientDrawable with radius_normal corners
 * filled with colorPrimary, plus white text. Both are applied after super's constructor, so they
 * replace any background or text colour set in XML.
 */
package com.cyvolio.mojingou.widget.textview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.cyvolio.mojingou.R;

/**
 * 圆角按钮：主题色圆角背景，白色文字。
 */
public class RoundButton extends Button {

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(getResources().getDimension(R.dimen.radius_normal));
        background.setColor(getResources().getColor(R.color.colorPrimary));
        setBackgroundDrawable(background);
        setTextColor(getResources().getColor(R.color.white));
    }
}
