package com.cyvolio.tool.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class KeyboardUtil {
	/**
	 * 延迟300毫秒后弹出软键盘
	 */
	public static void showKeyboard(final EditText editText,final Context context) {

		// Each call starts a new Timer thread, which ends after the input method is asked to show
		// 300 ms later.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(editText, 0);
				timer.cancel();
			}
		}, 300);

	}
	
	public static void hideKeyboard(EditText editText,final Context context) {
		
		InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The editText must be attached to a window, or it has no token to hide the keyboard from.
        inputMgr.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
