/*
 * Static helpers for Activity and Context work: a click debounce, hiding the soft keyboard,
 * reading the package's version code and name, and building or starting Intents for the dialer, an
 * app store details page and the system package installer. The only shared state is lastClickTime,
 * which isRepeatedClick reads and writes. The other methods keep no state and work only through
 * the Context the caller passes.
 */
package com.cyvolio.tool.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

public class AppUtils {

	/**
	 * 两次点击的最短间隔
	 */
	private static final long CLICK_INTERVAL = 500;

	/**
	 * Starts at 0, so the first call compares against the epoch and returns false.
	 */
	private static long lastClickTime;

	/**
	 * 距上次调用不足500毫秒时返回true
	 */
	public static boolean isRepeatedClick() {
		long now = System.currentTimeMillis();
		boolean repeated = now - lastClickTime < CLICK_INTERVAL;
		// The time is stored whether or not the click counted as repeated. With calls at t=1000,
		// 1400 and 1800, the first returns false and the next two return true, because each one
		// measures only from the call just before it.
		lastClickTime = now;
		return repeated;
	}

	/**
	 * 隐藏软键盘，让输入法不再持有这个页面的窗口
	 */
	public static void resetInputMethod(Context context) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// A plain Context has no window, so nothing is hidden for it.
		if (context instanceof Activity) {
			// peekDecorView gives null while the window has no decor view yet; then there is no
			// token to hide and the method does nothing.
			View decorView = ((Activity) context).getWindow().peekDecorView();
			if (decorView != null) {
				imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
			}
		}
	}

	/**
	 * 版本号，取不到时为0
	 */
	public static int getAppVersionCode(Context context) {
		try {
			return context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// 0 is the fallback when the package lookup fails.
			return 0;
		}
	}

	/**
	 * 版本名，取不到时为空字符串
	 */
	public static String getVersionNameOrDefault(Context context) {
		try {
			return context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// An empty string rather than null when the lookup fails.
			return "";
		}
	}

	/**
	 * 打开拨号界面并填入号码
	 */
	public static void dial(Context context, String number) {
		// ACTION_DIAL only fills the number into the dialer and does not place the call; number is
		// appended to the tel: scheme as given.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
		context.startActivity(intent);
	}

	/**
	 * 应用商店中该包名的详情页
	 */
	public static Intent getMarketIntentFor(String packageName) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
	}

	/**
	 * 交给系统安装程序安装apk（经FileProvider共享文件）
	 */
	public static void installApkViaHelper(Context context, String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The authority is the package name plus .fileprovider, which has to match a FileProvider
		// declared in the manifest. apkPath has to lie under one of that provider's configured
		// paths, or getUriForFile throws IllegalArgumentException.
		intent.setDataAndType(FileProvider.getUriForFile(context,
				context.getPackageName() + ".fileprovider", new File(apkPath)),
				"application/vnd.android.package-archive");
		// NEW_TASK lets a non-Activity context start the installer, and GRANT_READ_URI_PERMISSION
		// lets the installer read the content URI.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(intent);
	}
}
