/*
 * Puts text on the system clipboard as a plain-text clip labelled "text", replacing whatever clip
 * was there before.
 */
package com.cyvolio.tool.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

	/**
	 * 复制文本到剪贴板
	 */
	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
	}
}
