package com.cyvolio.mojingou.network.loadfile;

public interface UploadProgressListener {

    /**
     *
     * @param currentBytes :当前提交的大小
     * @param totalBytes：总大小
     * @param done：是否完成
     */
    void onProgress(long currentBytes, long totalBytes, boolean done);
}
