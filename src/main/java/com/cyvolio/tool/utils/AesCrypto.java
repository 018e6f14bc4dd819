/*
 * AES text encryption in both directions. Each direction derives a 16-byte key from the MD5 digest
 * of the UTF-8 key string and uses the same transformation, so decrypt reverses encrypt only when
 * given the same key string. encrypt returns Base64 without line breaks, and decrypt expects that
 * same form.
 */
package com.cyvolio.tool.utils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密，128位密钥取自key字符串的MD5，密文为Base64文本
 */
public class AesCrypto {

	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	public static String encrypt(String key, String plain) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
		byte[] encrypted = cipher.doFinal(plain.getBytes("UTF-8"));
		return Base64.encodeToString(encrypted, Base64.NO_WRAP);
	}

	public static String decrypt(String key, String cipherText) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
		byte[] decrypted = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
		return new String(decrypted, "UTF-8");
	}

	private static SecretKeySpec secretKey(String key) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
		return new SecretKeySpec(digest, "AES");
	}
}
