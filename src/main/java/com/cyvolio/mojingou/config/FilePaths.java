/*
 * Works out the app's storage directories, each built on getBaseDir, which returns the
 * external-storage root when an SD card is mounted and the internal files path otherwise. The
 * static initializers run before any Context is available, so appDir is still empty then;
 * initAppDir fills appDir and rebuilds every derived path.
 */
package com.cyvolio.mojingou.config;

import android.content.Context;

import com.cyvolio.tool.utils.StorageUtil;

import java.io.File;

public class FilePaths {
    /**
     * SD卡根目录
     */
    public static String rootDir = StorageUtil.getExternalStoragePath() + "mojingou"
            + File.separator;

    /**
     * Stays empty until initAppDir runs; without an SD card, paths built before that are bare
     * relative names such as "apk".
     */
    public static String appDir = "";

    /**
     * apk目录
     */
    public static String apkDir = getBaseDir() + "apk";

    /**
     * apk文件名
     */
    public static String apkFileName = "mojingou.apk";

    /**
     * 本地缓存图片路径
     */
    public static String imageCacheDir = getBaseDir() + "imagecache" + File.separator;

    /**
     * 文件路径
     */
    public static String dataDir = getBaseDir() + "data/";

    /**
     * 缓存路径
     */
    public static String cacheDir = getBaseDir() + "cache/";

    /**
     * 初始化app目录
     */
    public static void initAppDir(Context context) {
        // The other paths are recomputed because their static values were built while appDir was
        // empty.
        appDir = StorageUtil.getFilesPath(context) + File.separator;
        apkDir = getBaseDir() + "apk";
        imageCacheDir = getBaseDir() + "imagecache" + File.separator;
        dataDir = getBaseDir() + "data/";
        cacheDir = getBaseDir() + "cache/";
    }

    /**
     * 返回外部存储路径或者app包内部存储路径
     */
    public static String getBaseDir() {
        // Checked on each call, but the stored fields change only when initAppDir runs.
        return StorageUtil.isSdCardMounted() ? rootDir : appDir;
    }
}
