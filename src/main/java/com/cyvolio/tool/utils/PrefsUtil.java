/*
 * Reads and writes String, boolean, int and long values in the app's default SharedPreferences.
 * Java overload resolution picks the value type from the type of the default or value argument.
 */
package com.cyvolio.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 应用默认SharedPreferences文件的读写
 */
public class PrefsUtil {

	/**
	 * Each get and put looks up the default preferences again from the context it is given.
	 */
	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static String get(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static boolean get(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static int get(Context context, String key, int defValue) {
		// The overload choice matters: a literal 0 picks this int version and 0L picks the long
		// one. Reading a key that was stored with another type throws ClassCastException.
		return prefs(context).getInt(key, defValue);
	}

	public static long get(Context context, String key, long defValue) {
		return prefs(context).getLong(key, defValue);
	}

	public static void put(Context context, String key, String value) {
		// apply updates the in-memory values at once and writes to disk asynchronously, with no
		// result to check.
		prefs(context).edit().putString(key, value).apply();
	}

	public static void put(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).apply();
	}

	public static void put(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).apply();
	}

	public static void put(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).apply();
	}
}
