/*
 * Clears the field whenever its whole text is a single "0", so a value can't be typed starting
 * with zero. The other callbacks only log.
 */
package com.cyvolio.mojingou.widget.edittext;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyvolio.tool.utils.LogUtil;

public class LeadingZeroTextWatcher implements TextWatcher {

    private static final String TAG = LeadingZeroTextWatcher.class.getSimpleName();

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
        String temp = edt.toString();

        // Only the exact text "0" triggers this. Putting a 0 in front of an existing "5" gives
        // "05", which is kept. clear() runs the watcher again on empty text, and that fails this
        // check.
        if (edt.toString().length() == 1 && temp.equals("0")) {
            edt.clear();
        }
    }
}
