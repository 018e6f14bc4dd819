/*
 * Title bar that inflates widget_title_bar into itself and keeps the back and title text views.
 * The title comes from the layout's android:text and can be replaced with setTitleBarText; what
 * the back view does on click is left to the caller.
 */
package com.cyvolio.mojingou.widget.groupview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvolio.mojingou.R;

/**
 * 标题栏：左侧返回按钮，中间标题。标题可由布局的 android:text 给出，也可由 setTitleBarText 设置。
 */
public class TitleBar extends LinearLayout {

    private TextView titleBarBack;
    private TextView titleBarText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.widget_title_bar, this);
        titleBarBack = findViewById(R.id.titleBarBack);
        titleBarText = findViewById(R.id.titleBarText);
        // Reads only android:text. With no attrs or no text given, getText returns null and the
        // title starts empty.
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        titleBarText.setText(ta.getText(0));
        ta.recycle();
    }

    public void setTitleBarText(String text) {
        titleBarText.setText(text);
    }

    public void setBackOnClickListener(View.OnClickListener listener) {
        titleBarBack.setOnClickListener(listener);
    }
}
