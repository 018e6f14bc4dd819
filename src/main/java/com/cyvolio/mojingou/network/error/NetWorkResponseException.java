/*
 * Carries a failure reported by the server as a Throwable. The constructor stores the module's
 * request id, the server's error code and its message, and the getters return them unchanged.
 */
package com.cyvolio.mojingou.network.error;

import android.support.annotation.NonNull;

/**
 * description：服务器返回异常情况可自定义Exception
 */
public class NetWorkResponseException extends Throwable {

    //服务器返回提示信息
    private String msg;
    //服务器返回错误码
    private String code;
    //模块的请求id
    private int pid;

    public NetWorkResponseException(@NonNull int pid, String code, String msg) {
        this.pid = pid;
        this.code = code;
        this.msg = msg;
    }

    public int getPid() {
        return pid;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
