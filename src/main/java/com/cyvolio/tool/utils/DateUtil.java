/*
 * Converts between epoch milliseconds and date strings using a set of shared SimpleDateFormat
 * patterns, and reads today's calendar fields. Every formatX method delegates to formatWith with
 * one of the shared formats, and every parseX method returns 0 for empty or unparseable text.
 * splitDuration breaks a second count into days, hours, minutes and seconds.
 */
package com.cyvolio.tool.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/**
	 * These formats are shared by every caller. SimpleDateFormat keeps mutable state while
	 * formatting or parsing, so using one instance from several threads at once needs outside
	 * synchronization. Locale.CHINA fixes the digits and symbols regardless of the device locale.
	 */
	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	public static final SimpleDateFormat minuteSecondFormat = new SimpleDateFormat(
			"mm:ss", Locale.CHINA);

	public static final SimpleDateFormat dateHourMinuteFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm", Locale.CHINA);

	public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.CHINA);
	public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat(
			"yyyy-M-d", Locale.CHINA);
	/**
	 * "MM-dd HH:mm"
	 */
	public static final SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat(
			"MM-dd HH:mm", Locale.CHINA);
	public static final SimpleDateFormat timeFormat = new SimpleDateFormat(
			"HH:mm:ss", Locale.CHINA);

	/**
	 * Throwing here stops instantiation, even through reflection, since the class only holds
	 * static helpers.
	 */
	private DateUtil() {
		throw new AssertionError();
	}

	public static String formatWith(long time, SimpleDateFormat format) {
		return format.format(new Date(time));
	}

	public static String formatDateTime(long time) {
		return formatWith(time, dateTimeFormat);
	}

	public static String formatMinuteSecond(long time) {
		return formatWith(time, minuteSecondFormat);
	}

	public static String formatDateHourMinute(long time) {
		return formatWith(time, dateHourMinuteFormat);
	}

	/**
	 * Gives exactly the same result as formatDateTime, because both use dateTimeFormat.
	 */
	public static String formatDateTimeDefault(long time) {
		return formatWith(time, dateTimeFormat);
	}

	public static String formatMonthDayTime(long time) {
		return formatWith(time, monthDayTimeFormat);
	}

	public static String formatTime(long time) {
		return formatWith(time, timeFormat);
	}

	public static String formatDate(long time) {
		return formatWith(time, dateFormat);
	}

	// "yyyy-MM-dd"形式，月和日补零
	@SuppressLint("DefaultLocale")
	public static String formatYmd(int year, int month, int day){
		// Pads without going through a Date, so the values are written as given and never
		// range-checked. For example, 7, 3, 5 gives "0007-03-05".
		return String.format("%04d-%02d-%02d", year, month, day);
	}
	
	public static String formatShortDate(long time) {
		return formatWith(time, shortDateFormat);
	}
	
	public static String formatDateString(String time) {
		// The text must be a millisecond count. Long.parseLong throws NumberFormatException on
		// null or non-numeric input, and that exception is not caught here.
		return formatWith(Long.parseLong(time), dateFormat);
	}

	/**
	 * The number of milli-seconds since the epoch (00:00:00 GMT, January 1,
	 * 1970).
	 */
	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	public static int getYear() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.YEAR);
	}

	public static int getMonth() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so adding 1 turns January into 1 rather than 0.
		return calendar.get(Calendar.MONTH) + 1;
	}

	public static int getDayOfMonth() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 当前时间格式化成标准日期字符串
	 */
	public static String formatNow() {
		return formatDateTime(currentTimeMillis());
	}

	/**
	 * 格式化当前时间
	 * 
	 * @param format
	 *            日期格式
	 */
	public static String formatCurrentTime(SimpleDateFormat format) {
		return formatWith(currentTimeMillis(), format);
	}

	public static long parseDate(String time) {
		try {
			if (!TextUtils.isEmpty(time)) {
				// The result uses the default time zone held by the shared format. A return of 0
				// also stands for empty or bad input, so callers cannot tell that apart from the
				// epoch itself.
				return dateFormat.parse(time).getTime();
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static long parseShortDate(String time) {
		try {
			if (!TextUtils.isEmpty(time)) {
				return shortDateFormat.parse(time).getTime();
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static long parseDateTime(String time) {
		try {
			if (!TextUtils.isEmpty(time)) {
				return dateTimeFormat.parse(time).getTime();
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * @param duration
	 *            时长，单位秒
	 * @return {天,小时,分钟,秒}
	 */
	public static long[] splitDuration(long duration) {
		long d = 0, h = 0, m = 0, s = 0;
		if (duration >= 0) {
			// Each unit takes away the larger units already counted. For example, 90061 seconds
			// gives 1 day (90061/86400), 25-24=1 hour, 1501-60-1440=1 minute and
			// 90061-60-3600-86400=1 second. A negative duration leaves all four as 0.
			d = (int) (duration / 24 / 60 / 60);
			h = (int) (duration / 60 / 60 - d * 24);
			m = (int) (duration / 60 - h * 60 - d * 24 * 60);
			s = (int) (duration - m * 60 - h * 60 * 60 - d * 24 * 60 * 60);
		}
		return new long[] { d, h, m, s };
	}

}
