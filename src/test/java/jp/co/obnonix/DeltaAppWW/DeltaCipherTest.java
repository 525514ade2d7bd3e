/*
 * Checks that DeltaCipher round-trips data with the same key, treats a key as if zero-padded or
 * cut to 16 bytes, and throws GeneralSecurityException when decrypting under another key.
 */
package jp.co.obnonix.DeltaAppWW;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import org.junit.Test;

public class DeltaCipherTest
{
	final byte[] data = "save data".getBytes(UTF_8);

	@Test
	public void decryptsWithTheSameKeyTheZeroPaddedOrCutKey() throws Exception {
		byte[] shortKey = "delta".getBytes(UTF_8);
		byte[] longKey = "0123456789abcdefWXYZ".getBytes(UTF_8);

		assertArrayEquals(data, DeltaCipher.decrypt(DeltaCipher.encrypt(data, shortKey), shortKey));
		assertArrayEquals(data, DeltaCipher.decrypt(DeltaCipher.encrypt(data, longKey), longKey));
		// Equal ciphertexts show that the same data and key give the same bytes: "delta" matches
		// itself zero-padded to 16 bytes, and the 20-byte key matches its first 16 bytes.
		assertArrayEquals(DeltaCipher.encrypt(data, Arrays.copyOf(shortKey, 16)), DeltaCipher.encrypt(data, shortKey));
		assertArrayEquals(DeltaCipher.encrypt(data, Arrays.copyOf(longKey, 16)), DeltaCipher.encrypt(data, longKey));
	}

	@Test(expected = GeneralSecurityException.class)
	public void decryptingWithAnotherKeyFails() throws Exception {
		DeltaCipher.decrypt(DeltaCipher.encrypt(data, "delta".getBytes(UTF_8)), "other".getBytes(UTF_8));
	}
}
