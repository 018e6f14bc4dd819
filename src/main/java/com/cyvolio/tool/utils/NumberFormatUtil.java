/*
 * Formats doubles as money, percentages and fixed-decimal strings, and parses strings to numbers.
 * Each call builds a new DecimalFormat, so no formatter is shared between calls. The parse helpers
 * return 0 for empty input and -1 when the text is not a number.
 */
package com.cyvolio.tool.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * DecimalFormat uses the default locale's separators (toPercentInt, which parses its text back,
 * uses a dot) and rounds half-even.
 */
public class NumberFormatUtil {

	/**
	 * 金额格式： 100,000.00
	 */
	public static String formatMoney(double val) {
		DecimalFormat df = new DecimalFormat("##,###,##0.00");
		return df.format(val);
	}

	/**
	 * 百分比格式,如0.02512----》2.51%
	 */
	public static String formatPercent2(double percent) {
		DecimalFormat df = new DecimalFormat("#0.00%");
		return df.format(percent);
	}

	/**
	 * 百分比格式,如0.02512----》3%
	 */
	public static String formatPercent(double percent) {
		DecimalFormat df = new DecimalFormat("#0%");
		return df.format(percent);
	}

	/**
	 * 百分比的值
	 * 0.02512----》2.51
	 */
	public static String formatPercentValue(double val) {
		DecimalFormat df = new DecimalFormat("######0.00");
		// The value is scaled by 100 before formatting, so 0.02512 gives "2.51" with no percent
		// sign. formatPercent2 instead lets the % pattern do the scaling.
		return df.format(val*100);
	}
	
	public static String formatDecimal4(double val) {
		DecimalFormat df = new DecimalFormat("######0.0000");
		return df.format(val);
	}
	
	/**
	 * 1.1234----》112
	 */
	public static int toPercentInt(double val) {
		DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
		// US symbols force a dot decimal separator so that Double.parseDouble can read the text
		// back. The value is rounded to two decimals first and then truncated toward zero by the
		// cast. For example, 1.1234 gives 112.34 and then 112, and -1.1234 gives -112.
		return (int) Double.parseDouble(df.format(val*100));
	}
	
	public static int parseInt(String val) {
		if(TextUtils.isEmpty(val)) {
			return 0;
		}
		// Empty or null input gives 0, and text that is not an integer gives -1, so the result
		// cannot be told apart from a real "0" or "-1".
		int result = -1;
		try {
			result = Integer.valueOf(val);
		} catch(NumberFormatException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static double parseDouble(String val) {
		if(TextUtils.isEmpty(val)) {
			// The float literal widens to 0.0. Just as in parseInt, empty input gives 0 and text
			// that is not a number gives -1.
			return 0.0f;
		}
		double result = -1;
		try {
			result = Double.valueOf(val);
		} catch(NumberFormatException e) {
			e.printStackTrace();
		}
		return result;
	}
}
