package com.dratelor.dynamic;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Protects the bodies of the community and user-center requests. The login reply gives two
 * Base64 keys: key2 encrypts the JSON body (AES, ECB mode with PKCS#5 padding, as no IV travels
 * with the message) and key1 signs the ciphertext (HMAC-SHA1). The callers send both results
 * Base64 encoded, as "message" and "mac". A missing or unusable key (not logged in to the
 * community service) fails as an IOException, like the request the body was meant for.
 */
public class EncryptionUtils {

    private static final String AES = "AES";
    /**
     * PKCS#5 always adds 1 to 16 bytes of padding: a 20-byte body gives 32 bytes of ciphertext, a
     * 32-byte body 48.
     */
    private static final String AES_TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final String HMAC_SHA1 = "HmacSHA1";

    /**
     * @param data plain bytes (the UTF-8 JSON body)
     * @param key  AES key of 16, 24 or 32 bytes
     * @return the ciphertext
     */
    public static byte[] aesEncrypt(byte[] data, byte[] key) throws IOException {
        try {
            // Cipher and Mac objects hold state, so each call takes its own.
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, AES));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("AES encryption failed", e);
        }
    }

    /**
     * @param data bytes to sign (the ciphertext from {@link #aesEncrypt(byte[], byte[])})
     * @param key  HMAC key
     * @return the 20-byte HMAC-SHA1 of data
     */
    public static byte[] hmacSha1(byte[] data, byte[] key) throws IOException {
        try {
            Mac mac = Mac.getInstance(HMAC_SHA1);
            mac.init(new SecretKeySpec(key, HMAC_SHA1));
            // The 20-byte result becomes 28 characters in Base64.
            return mac.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("HMAC-SHA1 failed", e);
        }
    }
}
