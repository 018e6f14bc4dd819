/*
 * A TextWatcher that holds numeric text to one decimal point with at most two fractional digits,
 * and removes a leading zero that isn't followed by a dot. Only afterTextChanged edits anything;
 * the other callbacks just log. Each change made to edt runs the watcher again, so a correction
 * can lead to further passes on the new text.
 */
package com.cyvolio.mojingou.widget.edittext;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyvolio.tool.utils.LogUtil;

public class DecimalTextWatcher implements TextWatcher {

    private static final String TAG = DecimalTextWatcher.class.getSimpleName();

    //first change
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtil.logDebugTagged(TAG, "-->beforeTextChanged");
    }

    //change again
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtil.logDebugTagged(TAG, "-->onTextChanged");
    }

    //final cause
    @Override
    public void afterTextChanged(Editable edt) {
        LogUtil.logDebugTagged(TAG, "-->afterTextChanged");
        int editLen = edt.toString().length();
        CharSequence temp = edt.subSequence(0, editLen);
        if (temp.toString().contains(".")) {
            // A lone "." is deleted. temp still holds ".", so the checks below see the old text.
            if (temp.length() == 1) {
                edt.delete(0, 1);
            }
            // A second dot after the first drops the last character. Example: "1.5." becomes
            // "1.5".
            if (temp.toString().substring(
                    temp.toString().indexOf(".") + 1, temp.length()).contains(".")) {
                temp = temp.subSequence(0, temp.length() - 1);
                edt.replace(0, editLen, temp);
            } else if (temp.length() - 1 - temp.toString().indexOf(".") > 2) {
                temp = temp.toString().subSequence(
                        0, temp.toString().indexOf(".") + 3);
                edt.replace(0, editLen, temp);
            }
        }
        // A leading zero not followed by a dot is dropped, so 05 becomes 5 and 0123 becomes 123.
        if (temp.toString().startsWith("0")
                && temp.toString().trim().length() > 1) {
            // Leaves "0." and "0.5" alone, so a zero before the decimal point survives.
            if (!temp.toString().substring(1, 2).equals(".")) {
                // Uses edt.length() rather than editLen, because edt may already have been
                // shortened by the edits above.
                edt.replace(0, edt.length(), temp.subSequence(1, temp.length()));
            }
        }
    }
}
