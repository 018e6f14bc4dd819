/*
 * Marks a failed network request. Callers tag it with the module's request id through setPid, and
 * pid stays 0 until it is set.
 */
package com.cyvolio.mojingou.network.error;

import android.support.annotation.NonNull;

/**
 * description：网络请求异常
 */
public class NetworkRequestException extends Throwable {
    //模块的请求id
    private int pid;

    public int getPid() {
        return pid;
    }

    public void setPid(@NonNull int pid) {
        this.pid = pid;
    }
}
