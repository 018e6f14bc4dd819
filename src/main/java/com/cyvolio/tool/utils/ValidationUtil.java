/*
 * Each check first rejects null or empty input with TextUtils.isEmpty, then requires the whole
 * string to match a regex, because String.matches anchors at both ends.
 */
package com.cyvolio.tool.utils;

import android.text.TextUtils;

/**
 * 手机号、密码、短信验证码的格式校验
 */
public class ValidationUtil {

	/**
	 * 11位手机号，以1开头
	 */
	public static boolean isValidPhone(String phone) {
		return !TextUtils.isEmpty(phone) && phone.matches("1\\d{10}");
	}

	/**
	 * 6~15位，只含字母和数字，且两者都有
	 */
	public static boolean isValidPassword(String password) {
		// Two lookaheads demand at least one digit and one letter, and only ASCII letters and
		// digits may follow. So "abc123" passes, while "abcdef" and "abc_123" fail.
		return !TextUtils.isEmpty(password)
				&& password.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,15}");
	}

	/**
	 * 4~6位数字
	 */
	public static boolean isValidSmsCode(String code) {
		return !TextUtils.isEmpty(code) && code.matches("\\d{4,6}");
	}
}
