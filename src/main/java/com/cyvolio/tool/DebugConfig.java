package com.cyvolio.tool;

/**
 * Debug switch read by LogUtil; the application sets it once on start.
 */
public class DebugConfig {

	public static boolean debugEnabled = false;

	public static void setDebugEnabled(boolean debug) {
		debugEnabled = debug;
	}
}
