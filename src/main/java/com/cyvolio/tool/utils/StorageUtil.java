/*
 * Reports external-storage state, root paths and free space for the partitions the app writes to.
 * Both free-space methods measure with StatFs and hold back 4 blocks from the available count.
 * getAvailableSpace chooses the external partition or the data partition by comparing the path
 * prefix with getExternalStoragePath.
 */
package com.cyvolio.tool.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtil {

	private StorageUtil() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * @return sd卡是否挂载
	 */
	public static boolean isSdCardMounted() {
		String state = Environment.getExternalStorageState();
		return (state.equals(Environment.MEDIA_MOUNTED));
	}

	/**
	 * @return 外部存储（SDCard）的根路径
	 */
	public static String getExternalStoragePath() {
		// The trailing separator makes the prefix check in getAvailableSpace match only paths
		// inside this directory.
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator;
	}

	/**
	 * @return 本地存储（SDCard）的可用空间
	 */
	@SuppressWarnings("deprecation")
	public static long getExternalAvailableSize() {
		long availableSize = 0;
		if (isSdCardMounted()) {
			StatFs statFs = new StatFs(getExternalStoragePath());
			// Four blocks are held back from the reported space. If fewer than 4 are free,
			// availableBlocks and the result go negative.
			long availableBlocks = statFs.getAvailableBlocks() - 4;
			// availableBlocks is a long, so the product is computed in long arithmetic, and large
			// partitions do not overflow int.
			availableSize = statFs.getBlockSize() * availableBlocks;
		}
		return availableSize;
	}

	/**
	 * @param path
	 *            文件路径
	 * @return 传入路径所在分区的可用空间
	 */
	@SuppressWarnings("deprecation")
	public static long getAvailableSpace(String path) {
		// Any path outside the external root, including the root written without its trailing
		// separator, is measured against the data partition.
		if (path.startsWith(getExternalStoragePath())) {
			path = getExternalStoragePath();
		} else {
			path = Environment.getDataDirectory().getAbsolutePath();
		}

		StatFs statFs = new StatFs(path);
		long blockSize = statFs.getBlockSize();
		long availableBlocks = statFs.getAvailableBlocks() - 4;
		return blockSize * availableBlocks;
	}

	/**
	 * 获取Android系统分区的根路径
	 */
	public static String getRootPath() {
		File rootFile = Environment.getRootDirectory();
		return rootFile.getAbsolutePath();
	}

	/**
	 * 获取应用程序目录的文件(/data/data/包名/files)
	 */
	public static String getFilesPath(Context context) {
		File filesDir = context.getFilesDir();
		return filesDir.getAbsolutePath();
	}
}
