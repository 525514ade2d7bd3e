/*
 * Encrypts and decrypts byte arrays with AES in ECB mode and PKCS5 padding. getKey turns key bytes
 * of any length into a 16-byte AES-128 key, and each call builds a fresh Cipher.
 */
package jp.co.obnonix.DeltaAppWW;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DeltaCipher
{
	private static final String		ALGORITHM			= "AES/ECB/PKCS5Padding";
	private static final int		KEY_LENGTH_BYTES	= 16;


	public static byte[] encrypt(byte[] sourceData, byte[] keySource) throws GeneralSecurityException {
		// key
		Key key = getKey(keySource);
		// cipher
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// encrypt
		return cipher.doFinal(sourceData);
	}

	/**
	 * doFinal throws a GeneralSecurityException subclass if the input length is not a multiple of
	 * 16 or the padding does not check out, for example under a different key.
	 */
	public static byte[] decrypt(byte[] sourceData, byte[] keySource) throws GeneralSecurityException {
		// key
		Key key = getKey(keySource);
		// cipher
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, key);
		// decrypt
		return cipher.doFinal(sourceData);
	}



	// zero-pads or truncates the key source to 16 bytes
	public static Key getKey(byte[] keySource) {
		byte[]	keyBytes = new byte[KEY_LENGTH_BYTES];

		// For example, a 5-byte source gives those 5 bytes followed by 11 zeros, and a 20-byte
		// source keeps only its first 16 bytes.
		for (int i = 0; i < KEY_LENGTH_BYTES; i++)
			keyBytes[i] = (i < keySource.length)? keySource[i] : 0;
		return new SecretKeySpec(keyBytes, "AES");
	}
}
