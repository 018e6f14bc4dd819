/*
 * Changes how an Activity's window draws the status bar: either a solid color, applied only on API
 * 21 and later, or the translucent-status window flag.
 */
package com.cyvolio.tool.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class StatusBarUtil {

	/**
	 * 设置状态栏颜色（5.0及以上）
	 */
	public static void setColor(Activity activity, int color) {
		// setStatusBarColor takes effect only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, hence
		// the flag comes first.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			activity.getWindow().setStatusBarColor(color);
		}
	}

	/**
	 * 状态栏半透明，内容延伸到状态栏下
	 */
	public static void setTranslucent(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}
}
