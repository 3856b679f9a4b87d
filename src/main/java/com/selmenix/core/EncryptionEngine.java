package com.selmenix.core;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * Encrypts stored values with AES, under the install's own key, kept in the device's key store and
 * made there on first use. The same text always gives the same bytes, so an encrypted key finds
 * its stored value again. Text forms are URL-safe Base64 without wrapping.
 */
public final class EncryptionEngine {

    private static final String TRANSFORMATION = "AES/ECB/PKCS7Padding";
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "stored_values_key";

    public EncryptionEngine() {
    }

    /**
     * The install's key from the device's key store, made there on first use. Below API 23 the
     * key store keeps no AES keys, so there is none.
     */
    private static synchronized Key key() throws GeneralSecurityException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new KeyStoreException("no AES key in the key store below API 23");
        }
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
                keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setRandomizedEncryptionRequired(false)
                        .build());
                return keyGenerator.generateKey();
            }
            return keyStore.getKey(KEY_ALIAS, null);
        } catch (IOException e) {
            throw new KeyStoreException(e);
        }
    }

    public byte[] encrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key());
        return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] decrypt(byte[] encrypted) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key());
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
