/*
 * Status codes in both int and string form; CODE_0_ALT and CODE_0 share 0, and CODE_STR_1_ALT and
 * CODE_STR_1 share "1", so either name in a pair compares equal.
 */
package com.cyvolio.mojingou.config;

/**
 * 返回状态码
 */
public class ResultCodes {
    public static final int CODE_0_ALT = 0;
    public static final int CODE_1 = 1;
    public static final String CODE_STR_0 = "0";
    public static final String CODE_STR_1_ALT = "1";
    public static final String CODE_STR_1 = "1";
    public static final String CODE_STR_2 = "2";
    public static final int CODE_0 = 0;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_30 = 30;


    /**
     * Mutable shared statics that any caller can overwrite; both are null until something assigns
     * them.
     */
    public static String currentCode;
    public static String lastCode;
}
