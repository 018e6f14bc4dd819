/*
 * Computes MD5 digests of strings and files and renders them as lowercase hex. md5 and md5File
 * hash their input and pass the digest bytes through toHex, which turns each byte into two
 * characters via byteToHex and the HEX_DIGITS table. md5Repeated feeds each hex result back into
 * md5.
 */
package com.cyvolio.tool.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class Md5Util {

	private final static String[] HEX_DIGITS = new String[] { "0", "1", "2",
			"3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * 转换字节数组为16进制字串
	 * 
	 * @param values
	 *            byteslist
	 * 
	 * @return 16进制字串
	 */
	public static String toHex(byte[] values) {
		StringBuilder strBuf = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			strBuf.append(byteToHex(values[i]));
		}
		return strBuf.toString();
	}

	/**
	 * 转换byte到16进制
	 * 
	 * @param val
	 *            byte
	 * @return 16进制字串
	 */
	private static String byteToHex(byte val) {
		// A Java byte is signed, so adding 256 maps -128..-1 onto 128..255. For example, -1
		// becomes 255, which gives d1=15 and d2=15, so "ff".
		int num = val;
		if (num < 0) {
			num += 256;
		}
		int d1 = num / 16;
		int d2 = num % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}

	/**
	 * @param rawData
	 *            原始字符串
	 * @return MD5的16进制字串，出错时返回原始字符串
	 */
	public static String md5(String rawData) {
		// result starts as the input, so if MD5 fails, the caller gets back the unhashed string.
		// getBytes uses the platform default charset, so non-ASCII text can hash differently on
		// devices with different defaults.
		String result = rawData;
		try {
			MessageDigest md5MessageDigest = MessageDigest.getInstance("MD5");
			byte[] resultByte = md5MessageDigest.digest(rawData.getBytes());
			result = toHex(resultByte);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * @param rawData
	 *            原始字符串
	 * @return 重复计算times次MD5后的字符串
	 */
	public static String md5Repeated(String rawData, int times) {
		String result = rawData;
		// Each round hashes the 32-character hex string from the round before, not the raw bytes.
		// If times is 0 or negative, the input comes back unchanged.
		for (int i = 0; i < times; i++) {
			result = md5(result);
		}
		return result;
	}

	/**
	 * @param file
	 *            原始文件
	 * @return 文件MD5的16进制字串
	 */
	public static String md5File(File file) {
		// The method returns null if the file cannot be opened or read.
		String result = null;
		FileInputStream in = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] buf = new byte[2048];
			int length = 0;
			// The file is hashed in 2048-byte chunks, so the whole file never has to be in memory.
			// Only the first length bytes of each read are valid, so only those are passed to
			// update.
			while ((length = in.read(buf)) != -1) {
				md5.update(buf, 0, length);
			}
			byte[] resultByte = md5.digest();
			result = toHex(resultByte);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed in finally so it is released on both success and failure. A
			// failure to close is only printed and does not change the result.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

}
