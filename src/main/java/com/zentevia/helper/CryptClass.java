package com.zentevia.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the server's replies: Base64 (with the given android.util.Base64 flags) of a 16-byte IV
 * followed by AES-CBC ciphertext under the first 16 bytes of SHA-256 of the shared key.
 */
public final class CryptClass {
    /** The key shared with the server; the splash copies it from the settings. */
    public static String key = "";
    public final int flags;

    public CryptClass(int flags) {
        this.flags = flags;
    }

    /**
     * Input under 16 bytes after decoding fails at the IV. A wrong key or altered ciphertext
     * usually fails the padding check in doFinal and throws.
     */
    public byte[] decrypt(String text) throws Exception {
        byte[] all = Base64.decode(text, flags);
        byte[] secret = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Only 16 of the 32 digest bytes are used, which gives AES-128.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, 0, 16, "AES"), new IvParameterSpec(all, 0, 16));
        return cipher.doFinal(all, 16, all.length - 16);
    }
}
