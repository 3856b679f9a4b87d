/*
 * Turns text into AES ciphertext and back, using one key that every instance derives the same way,
 * so ciphertext from one engine can be read by any other. encrypt and the byte-array decrypt work
 * on raw bytes. The String decrypt first undoes the Base64 text form that encode and toText
 * produce. process and unprocess only forward to encrypt and the String decrypt.
 */
package com.selmenix.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts stored values with AES. The same text always gives the same bytes, so an encrypted key
 * finds its stored value again. Text forms are URL-safe Base64 without wrapping.
 */
public final class EncryptionEngine {

    /**
     * This mode takes no IV, so init below needs only the key.
     */
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private final SecretKeySpec key;

    public EncryptionEngine() {
        try {
            // The key is the first 16 bytes of the SHA-256 digest of this class's fully qualified
            // name, so every instance gets the same 128-bit AES key on every run.
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(EncryptionEngine.class.getName().getBytes(StandardCharsets.UTF_8));
            key = new SecretKeySpec(digest, 0, 16, "AES");
        } catch (GeneralSecurityException e) {
            // A missing algorithm is rethrown unchecked, so the constructor declares no checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    public byte[] encrypt(String text) throws GeneralSecurityException {
        // A new Cipher on each call keeps calls independent, since a Cipher holds state between
        // init and doFinal.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS5 padding rounds up to whole 16-byte blocks, so 5 UTF-8 bytes give 16 bytes of
        // output and 16 bytes give 32.
        return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] decrypt(byte[] encrypted) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Returns plaintext bytes, not a String, so a caller wanting text must decode them as
        // UTF-8 to match encrypt. A wrong key or damaged input surfaces as a
        // GeneralSecurityException.
        return cipher.doFinal(encrypted);
    }

    /**
     * Decrypts the text form made by {@link #encode}.
     */
    public byte[] decrypt(String encoded) throws GeneralSecurityException {
        return decrypt(Base64.decode(encoded, Base64.URL_SAFE | Base64.NO_WRAP));
    }

    public byte[] process(String text) throws GeneralSecurityException {
        return encrypt(text);
    }

    public byte[] unprocess(String encoded) throws GeneralSecurityException {
        return decrypt(encoded);
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String toText(byte[] bytes) {
        return encode(bytes);
    }
}
