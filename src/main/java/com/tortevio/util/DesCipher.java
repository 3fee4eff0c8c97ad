/*
 * Encrypts and decrypts strings with DES keyed from a shared secret, Base64-encoding the
 * ciphertext. It returns null for null input or when any step throws. Both directions derive the
 * key the same way, so decrypting works only with the same secret and the same provider defaults
 * for mode and padding.
 */
package com.tortevio.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
	private int base64Flags = Base64.DEFAULT;
	private String algorithm = "DES";
	private String charsetName = "UTF8";

	public String encrypt(String secret, String message) {

		if (secret == null || message == null) {
			return null;
		}
		String encrypted = null;
		try {
			// DESKeySpec takes the first eight bytes of the UTF-8 secret. A shorter secret throws,
			// so the method returns null.
			DESKeySpec keySpec = new DESKeySpec(secret.getBytes(charsetName));
			SecretKey key = SecretKeyFactory.getInstance(algorithm)
					.generateSecret(keySpec);
			byte[] cleartext = message.getBytes(charsetName);
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			encrypted = Base64.encodeToString(cipher.doFinal(cleartext),
					base64Flags);
		} catch (Exception e) {
		}

		return encrypted;
	}

	public String decrypt(String secret, String message) {
		if (secret == null || message == null) {
			return null;
		}
		String cleartext = null;

		try {
			byte[] encryptedBytes = Base64
					.decode(message, base64Flags);

			DESKeySpec keySpec = new DESKeySpec(secret.getBytes(charsetName));
			SecretKey key = SecretKeyFactory.getInstance(algorithm)
					.generateSecret(keySpec);
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.DECRYPT_MODE, key);

			// Builds the plaintext with the platform default charset, not charsetName.
			cleartext = new String(cipher.doFinal(encryptedBytes));
		} catch (Exception e) {
		}
		return cleartext;

	}

}
