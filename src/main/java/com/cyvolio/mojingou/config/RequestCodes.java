/*
 * Integer request codes kept as shared constants; each name repeats its own value, and all twelve
 * values are distinct, so no two codes can be confused.
 */
package com.cyvolio.mojingou.config;

/**
 * 请求码
 */
public class RequestCodes {
    public static final int CODE_44343 = 44343;
    public static final int CODE_44345 = 44345;
    public static final int CODE_44347 = 44347;
    public static final int CODE_44348 = 44348;
    public static final int CODE_44349 = 44349;

    public static final int CODE_44046 = 44046;
    public static final int CODE_44496 = 44496;
    public static final int CODE_44497 = 44497;
    public static final int CODE_44498 = 44498;
    public static final int CODE_44500 = 44500;
    public static final int CODE_44502 = 44502;
    public static final int CODE_44503 = 44503;
}
