/*
 * Converts between dp/sp units and physical pixels with the display metrics of the given context.
 * Conversions to pixels go through TypedValue.applyDimension and truncate to int, while the
 * reverse conversions divide by the density and keep the fraction.
 */
package com.cyvolio.tool.utils;

import android.content.Context;
import android.util.TypedValue;

public class DimenUtil {
	private DimenUtil() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * applyDimension multiplies by the density, and the cast drops the fraction. For example, 3dp
	 * at density 1.5 gives 4.5, which becomes 4px.
	 */
	public static int dpToPx(Context context, float dpValue) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dpValue, context.getResources().getDisplayMetrics());
	}

	public static int spToPx(Context context, float spValue) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
				spValue, context.getResources().getDisplayMetrics());
	}

	/**
	 * This is the inverse of dpToPx with no rounding, so a round trip can lose the fraction that
	 * dpToPx truncated.
	 */
	public static float pxToDp(Context context, float pxValue) {
		float density = context.getResources().getDisplayMetrics().density;
		return pxValue / density;
	}
	
	public static float pxToSp(Context context, float pxValue) {
		// scaledDensity includes the user's font-size setting, so the result changes when that
		// setting changes.
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return pxValue / fontScale;
	}
}
