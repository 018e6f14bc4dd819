/*
 * Result of a feedback submission: a code and a message, with getters and no setters.
 */
package com.cyvolio.mojingou.bean;

/**
 * 意见反馈的返回结果
 */
public class Suggest {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
