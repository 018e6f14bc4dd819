package com.cyvolio.mojingou.config;

/**
 * 默认flag常量
 */
public class DefaultFlags {
    /**
     * 默认是1
     */
    public static final int DEFAULT_FLAG = 1;
}
