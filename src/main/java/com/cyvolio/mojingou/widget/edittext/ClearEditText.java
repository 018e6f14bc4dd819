/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text. Lifting a finger inside the right padding area empties the text. The view
 * registers itself as its own focus listener, records focus in hasFocus, and onTextChanged reads
 * that flag to decide whether to show the icon. There is also a horizontal shake animation helper
 * and a switch between masked and visible password input.
 */
package com.cyvolio.mojingou.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.cyvolio.mojingou.R;

/**
 * 带有删除键的EditText
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener {

    /**
     * The drawable is kept even while hidden. Visibility is toggled by putting either it or null
     * into the right slot.
     */
    private Drawable clearIcon;
    /** 判断edittext是否获得焦点 */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet set) {
        this(context, set, android.R.attr.editTextStyle);
    }

    /**
     * The other constructors all pass through here, so every instance sets up the clear icon.
     */
    public ClearEditText(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        initClearIcon();
    }

    /**
     * 初始化删除键
     */
    public void initClearIcon() {
        // 获取到右侧的图标
        clearIcon = getCompoundDrawables()[2];
        // A drawableRight from XML is reused if one is set. Otherwise the mipmap clear icon is
        // loaded.
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.clear);
        }
        // Bounds are needed because setCompoundDrawables uses the drawable's existing bounds
        // rather than its intrinsic size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // If outside code calls setOnFocusChangeListener later, this listener is replaced,
        // hasFocus stops updating, and the icon stops reacting to typing.
        setOnFocusChangeListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only while the icon is showing, so a tap on the right edge of an empty or unfocused
        // field clears nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Example: with a width of 600 and a total right padding of 80, which includes the
            // drawable, a touch counts when 520 < x < 600.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && event.getX() < (getWidth());
            if (touchable) {
                this.setText("");
            }
        }
        // The event still goes to super, so cursor placement and the keyboard behave as normal.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除按钮是否显示
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (hasFocus) {
            setClearIconVisible(text.length() > 0);
        }
    }

    /**
     * 设置抖动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(createShakeAnimation(5));
    }

    /**
     * @param counts 1秒钟抖动次数
     * @return
     */
    public static Animation createShakeAnimation(int counts) {
        // CycleInterpolator follows a sine curve, so the view swings between -10 and +10 pixels.
        // With counts = 5 over 1000 ms, that is five full swings of 200 ms each.
        Animation translateAnimation = new TranslateAnimation(0, 10f, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public void setInputMode(int inputType, boolean isPlain) {
        applyInputMode(inputType, isPlain);
    }

    /**
     * Only an exact TYPE_CLASS_TEXT or TYPE_CLASS_NUMBER is matched. Any other value leaves the
     * input type as it is, but the field is still focused and the cursor moved.
     */
    private void applyInputMode(int inputType, boolean isPlain) {
        if (isPlain) {
            switch (inputType) {
                case InputType.TYPE_CLASS_TEXT:
                    // The visible-password variation shows the characters while still keeping the
                    // keyboard behaviour of a password field.
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            | inputType);
                    break;
                case InputType.TYPE_CLASS_NUMBER:
                    setInputType(inputType);
                    break;
            }
        } else {
            switch (inputType) {
                case InputType.TYPE_CLASS_TEXT:
                    setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | inputType);
                    break;
                case InputType.TYPE_CLASS_NUMBER:
                    setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | inputType);
                    break;
            }
        }
        // Focuses the field and puts the cursor after the last character.
        requestFocus();
        setSelection(getText().length());
    }
}
