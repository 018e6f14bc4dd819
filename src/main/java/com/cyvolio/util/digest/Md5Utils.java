/*
 * Computes MD5 digests, either as raw bytes or as a 32-character lowercase hex string. hexDigest
 * hashes the string's bytes through digest and maps each digest byte to two hex characters, high
 * nibble first. When MD5 is unavailable, digest returns null and hexDigest returns an empty
 * string.
 */
package com.cyvolio.util.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 获取消息摘要（MD5算法）
 */
public final class Md5Utils {

	/**
	 * MD5方法
	 * 
	 * @param bytes
	 *            原始字节
	 * @return 摘要字节，算法不可用时为 null
	 */
	public static byte[] digest(byte[] bytes) {
		MessageDigest md = null;
		byte[] digest = null;
		try {
			md = MessageDigest.getInstance("MD5");
			// A null array throws NullPointerException here; only NoSuchAlgorithmException is
			// caught.
			md.update(bytes, 0, bytes.length);
			digest = md.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return digest;
	}

	public static String hexDigest(String text) {
		char hexCode[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		// getBytes uses the platform default charset, so hashes of non-ASCII text depend on it.
		byte[] digest = digest(text.getBytes());
		if (digest != null) {
			StringBuilder sb = new StringBuilder(32);

			for (byte b : digest) {
				// The & 15 masks remove sign-extension bits. For byte -89 (0xA7): -89 >> 4 is -6,
				// -6 & 15 is 10 ('a'), and -89 & 15 is 7, giving "a7".
				sb.append(hexCode[((b >> 4) & 15)]).append(
						hexCode[(b & 15)]);
			}
			return sb.toString();
		}
		// Reached only when digest returned null.
		return "";
	}
	
	private static String hexDigestQuiet(byte[] bytes) {
		char hexCode[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		String s = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(bytes);
			byte[] md5Byte = md.digest();
			char[] hexChars = new char[md5Byte.length * 2];
			int k = 0;
			for (byte byte0 : md5Byte) { // 从第一个字节开始，对 MD5 的每一个字节
											// 转换成 16 进制字符的转换
				hexChars[k++] = hexCode[byte0 >>> 4 & 0xf]; // 取字节中高 4 位的数字转换
														// >>>
														// 为逻辑右移，将符号位一起右移
				hexChars[k++] = hexCode[byte0 & 0xf]; // 取字节中低 4 位的数字转换
			}
			s = new String(hexChars); // 换后的结果转换为字符串
		} catch (Exception e) {
		}
		return s;
	}
	
	private static byte[] digestQuiet(byte[] bytes) {
		byte[] digest = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(bytes);
			digest = md.digest();
		} catch (Exception e) {
		}
		return digest;
	}
}
