/*
 * Hands out per-install identifiers. getSalt and the fallback device id both go through
 * getOrCreate, which keeps a random UUID in preferences under its own key, so each value stays
 * fixed until the preferences are cleared. getUserId returns whatever getDeviceId returns.
 */
package com.cyvolio.account.info;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.cyvolio.tool.utils.PrefsUtil;

import java.util.UUID;

/**
 * 本机安装的标识：盐值、设备号、用户标识
 */
public class AccountInfo2 {

	private static final String KEY_SALT = "accountSalt";

	private static final String KEY_DEVICE_ID = "accountDeviceId";

	/**
	 * 每次安装随机生成一次的盐值，首次调用时生成并保存
	 */
	public static String getSalt(Context context) {
		return getOrCreate(context, KEY_SALT);
	}

	/**
	 * ANDROID_ID；为空时用首次生成并保存的随机UUID
	 */
	public static String getDeviceId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		// ANDROID_ID wins when present; only a null or empty value falls back to the stored UUID
		// under KEY_DEVICE_ID.
		return TextUtils.isEmpty(androidId) ? getOrCreate(context, KEY_DEVICE_ID) : androidId;
	}

	/**
	 * 用户标识即设备号
	 */
	public static String getUserId(Context context) {
		return getDeviceId(context);
	}

	private static String getOrCreate(Context context, String key) {
		String value = PrefsUtil.get(context, key, "");
		if (TextUtils.isEmpty(value)) {
			value = UUID.randomUUID().toString();
			PrefsUtil.put(context, key, value);
		}
		return value;
	}
}
