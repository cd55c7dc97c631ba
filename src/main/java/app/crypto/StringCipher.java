/*
 * Encrypt prepends the random IV the cipher picks to the cipher text, and decrypt splits the first
 * IV_LENGTH bytes back off. Both sides therefore need the same key and transformation.
 */
package app.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/** Encrypts a string to Base64 of IV and cipher text, and back. Failures throw IllegalStateException. */
public final class StringCipher {

    public String encrypt(String plain, SecretKey key) {
        try {
            Cipher cipher = Cipher.getInstance(CryptoConstants.TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // No IV was passed to init, so the cipher generated one; it must be stored or
            // decryption is impossible.
            byte[] iv = cipher.getIV();
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // A 16-byte IV plus "hello" padded to one 16-byte block gives 32 bytes, which encode
            // to 44 Base64 characters.
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    public String decrypt(String encoded, SecretKey key) {
        try {
            byte[] in = Base64.decode(encoded, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(CryptoConstants.TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, CryptoConstants.IV_LENGTH));
            // Only the bytes after the IV are deciphered.
            byte[] plain = cipher.doFinal(in, CryptoConstants.IV_LENGTH, in.length - CryptoConstants.IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new IllegalStateException("decrypt failed", e);
        }
    }
}
