package com.cyvolio.mojingou.network.loadfile;

public interface ProgressListener {

    /**
     * @param currentBytes 当前的下载完成度
     * @param totalBytes   总长度
     * @param done         是否完全下载完成
     */
    void onProgress(long currentBytes, long totalBytes, boolean done);
}
