/*
 * Provides an InputFilter that caps the length of edited text. It keeps the part of an insertion
 * that fits, never splits a surrogate pair, and notifies a listener when nothing more can be
 * entered.
 */
package com.cyvolio.tool.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class TextUtil {

	public static final int MAX_LENGTH = 11;

	public static class LengthFilter implements InputFilter {

		private int maxLength;

		private TruncateListener listener;

		public interface TruncateListener {
			void onTruncate();
		}

		/**
		 * @param maxLength
		 *            允许的最大长度
		 */
		public LengthFilter(int maxLength, TruncateListener listener) {
			this.maxLength = maxLength;
			this.listener = listener;
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			// keep is the room left once the replaced range is removed. For example, with
			// maxLength 11, a current length of 9 and 2 selected characters being replaced,
			// 11-(9-2)=4 characters of the insertion fit.
			int keep = maxLength - (dest.length() - (dend - dstart));

			if (keep <= 0) {
				// The listener is called only when nothing fits, not when an insertion is partly
				// cut. It must be non-null.
				listener.onTruncate();
				return "";
			} else if (keep >= end - start) {
				// Returning null tells the framework to accept the source unchanged.
				return null;
			} else {
				int endIndex = start + keep;

				// 不截断代理对
				if (Character.isHighSurrogate(source.charAt(endIndex - 1))) {
					// If the cut falls after a high surrogate, that character is dropped too, so
					// an emoji is not left half-inserted.
					endIndex -= 1;
				}

				if (endIndex == start) {
					return "";
				}

				return source.subSequence(start, endIndex);
			}

		}

	}
	
}
