/*
 * Extends the clear-icon field so it groups digits in blocks of four, separated by spaces, for
 * entering bank card numbers. getNonSeparatorText reads the value back without spaces. The watcher
 * counts spaces before the edit, decides in onTextChanged whether to reformat, then rebuilds the
 * text and moves the cursor past any added spaces. Its setText call runs the watcher again, but
 * regrouping text that is already grouped gives the same string, so the lengths match and the
 * recursion stops.
 */
package com.cyvolio.mojingou.widget.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * 多样需求输入框
 */
public class XEditText extends ClearEditText {

    public XEditText(Context context) {
        super(context);
    }

    /**
     * Only this constructor, the one used when inflating from XML, installs the grouping watcher.
     */
    public XEditText(Context context, AttributeSet set) {
        super(context, set);
        setBankCardTypeOn();
    }

    public XEditText(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    /**
     * 银行卡信息
     */
    public void setBankCardTypeOn() {
        // 添加监听, 如果超过四位给增加一个空隙
        this.addTextChangedListener(new TextWatcher() {

            /** 未改变前长度 */
            private int beforeLength = 0;
            /** 是否改变了 */
            private boolean hasChanged = true;
            /** 改变后长度 */
            private int afterLength = 0;
            /** 插入前空格的数量 */
            private int spaceCount = 0;
            /** 插入后空格的数量 */
            private int spaceCountAfter = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                beforeLength = s.length();
                Log.i("ContentValues", "未改变长度: " + beforeLength);
                // The spaces in the text before the edit. They are compared with the spaces after
                // regrouping to decide how far to move the cursor.
                spaceCount = 0;
                for (int index = 0; index < s.toString().length(); index++) {
                    if (s.charAt(index) == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                afterLength = s.length();
                Log.i("ContentValues", "当前长度: " + afterLength);
                // No reformat is done when the length is unchanged, such as when one character
                // replaces another, or while the text is 3 characters or fewer, since no separator
                // is needed yet.
                if (afterLength == beforeLength || afterLength <= 3) {
                    hasChanged = false;
                } else {
                    hasChanged = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (hasChanged) {
                    int index = getSelectionEnd();
                    // All spaces are stripped so grouping always starts from the raw digits,
                    // whatever was typed or pasted.
                    String str = s.toString().replaceAll(" ", "");
                    Log.i("ContentValues", "content:" + str);
                    StringBuffer buffer = new StringBuffer(str);
                    spaceCountAfter = 0;
                    int space = 1;
                    // The space offset counts the spaces already inserted. Example: "12345678"
                    // gets a space at 4 ("1234 5678") and then one at 9, which appends a trailing
                    // space that is trimmed below.
                    for (int i = 0; i < str.length(); i++) {
                        if ((i + 1) % 4 == 0) {
                            buffer.insert(i + space, " ");
                            space++;
                            spaceCountAfter++;
                        }
                    }
                    Log.i("ContentValues", "result content:" + buffer.toString());
                    String result = buffer.toString();
                    if (result.endsWith(" ")) {
                        result = result.substring(0, result.length() - 1);
                    }
                    setText(result);
                    // Example: typing the 5th digit turns "12345" into "1234 5". spaceCount was 0
                    // and spaceCountAfter is 1, so the cursor moves from 5 to 6.
                    if (spaceCountAfter > spaceCount) {
                        index += (spaceCountAfter - spaceCount);
                    }
                    // An index past the end, or one short of it, snaps to the end, for example
                    // after the trailing space was trimmed.
                    if (index > result.length() || index + 1 == result.length()) {
                        index = result.length();
                    } else if (index < 0) {
                        index = 0;
                    }
                    // 避免光标位置超过最大长度时抛异常
                    if (index <= getMaxLength(result.length())) {
                        setSelection(index);
                    }
                    hasChanged = false;
                }
            }
        });
    }

    /**
     * 获取当前文本框的最大值
     * @param defaultLength 默认的最大长度值
     * @return 返回最大长度
     */
    public int getMaxLength(int defaultLength) {
        // Reads the private mMax field of LengthFilter by reflection. With several length filters,
        // the last one wins. If none is found or reflection fails, defaultLength is returned.
        int length = defaultLength;
        try {
            InputFilter[] filters = getFilters();
            for (InputFilter filter : filters) {
                Class<?> filterClass = filter.getClass();
                if (filterClass.getName().equals("android.text.InputFilter$LengthFilter")) {
                    Field[] fields = filterClass.getDeclaredFields();
                    for (Field field : fields) {
                        if (field.getName().equals("mMax")) {
                            field.setAccessible(true);
                            length = (Integer) field.get(filter);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length;
    }

    /**
     * 使用空格分开显示内容, 显示时使用
     */
    public void setTextToSeparate(CharSequence text) {
        if (text == null || text.length() == 0) {
            // Null or empty input returns early and leaves the current text as it is.
            return;
        }
        setText("");
        // Appending one character at a time runs the grouping watcher once for each character, as
        // if the digits were typed.
        for (int i = 0; i < text.length(); i++) {
            append(text.subSequence(i, i + 1));
        }
    }

    /**
     * 获取无空格的实际内容
     * 通过空格分开的
     * @return 无空格的实际内容
     */
    public String getNonSeparatorText() {
        // Removes every space, including any typed by the user, not only the ones the grouping
        // inserted.
        return this.getText().toString().replaceAll(" ", "");
    }
}
