/*
 * Wraps android.util.Log so that nothing is logged unless DebugConfig.debugEnabled is set. Each
 * method checks the flag first. A null or empty message is replaced by a fixed placeholder line,
 * so the call still shows up in the log. The untagged methods use the shared TAG, and the tagged
 * ones pass the caller's tag through unchanged.
 */
package com.cyvolio.tool.utils;

import android.text.TextUtils;
import android.util.Log;

import com.cyvolio.tool.DebugConfig;

public class LogUtil {

	/**
	 * Every untagged method logs under this single tag, so filtering by it shows all of their
	 * output together.
	 */
	private static final String TAG = "LogUtil";

	private LogUtil() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static void logInfo(String msg) {
		// TextUtils.isEmpty covers null too, so a null message is never passed to Log, and the
		// placeholder is logged in its place.
		if (DebugConfig.debugEnabled && !TextUtils.isEmpty(msg)) {
			Log.i(TAG, msg);
		} else if (DebugConfig.debugEnabled&& TextUtils.isEmpty(msg)) {
			Log.i(TAG, "<--------------------msg为空----------------------->");
		}
	}

	public static void logDebug(String msg) {
		if (DebugConfig.debugEnabled && !TextUtils.isEmpty(msg)) {
			Log.d(TAG, msg);
		} else if (DebugConfig.debugEnabled&& TextUtils.isEmpty(msg)) {
			Log.d(TAG, "<--------------------msg为空----------------------->");
		}
	}

	public static void logError(String msg) {
		if (DebugConfig.debugEnabled && !TextUtils.isEmpty(msg)) {
			Log.e(TAG, msg);
		} else if (DebugConfig.debugEnabled&& TextUtils.isEmpty(msg)) {
			Log.e(TAG, "<--------------------msg为空----------------------->");
		}
	}

	public static void logVerbose(String msg) {
		if (DebugConfig.debugEnabled && !TextUtils.isEmpty(msg)) {
			Log.v(TAG, msg);
		} else if (DebugConfig.debugEnabled&& TextUtils.isEmpty(msg)) {
			Log.v(TAG, "<--------------------msg为空----------------------->");
		}
	}

	public static void logInfoTagged(String tag, String msg) {
		// The tag is not checked, so any empty or null handling for the tag is left to Log itself.
		if (DebugConfig.debugEnabled && !TextUtils.isEmpty(msg)) {
			Log.i(tag, msg);
		} else if (DebugConfig.debugEnabled&& TextUtils.isEmpty(msg)) {
			Log.i(tag, "<--------------------msg为空----------------------->");
		}
	}

	public static void logDebugTagged(String tag, String msg) {
		if (DebugConfig.debugEnabled && !TextUtils.isEmpty(msg)) {
			Log.d(tag, msg);
		} else if (DebugConfig.debugEnabled&& TextUtils.isEmpty(msg)) {
			Log.d(tag, "<--------------------msg为空----------------------->");
		}
	}

	public static void logErrorTagged(String tag, String msg) {
		if (DebugConfig.debugEnabled && !TextUtils.isEmpty(msg)) {
			Log.e(tag, msg);
		} else if (DebugConfig.debugEnabled&& TextUtils.isEmpty(msg)) {
			Log.e(tag, "<--------------------msg为空----------------------->");
		}
	}

	public static void logVerboseTagged(String tag, String msg) {
		if (DebugConfig.debugEnabled && !TextUtils.isEmpty(msg)) {
			Log.v(tag, msg);
		} else if (DebugConfig.debugEnabled&& TextUtils.isEmpty(msg)) {
			Log.v(tag, "<--------------------msg为空----------------------->");
		}
	}

}
