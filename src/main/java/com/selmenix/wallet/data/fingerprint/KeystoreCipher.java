/*
 * Encrypts and decrypts strings with a key kept in the Android key store under a caller-given
 * alias, and returns Base64 text. When SDK_INT is 23 or more, an AES key in the key store is used
 * in GCM mode with a fixed IV. Below that, an RSA key pair is made in the key store, and a random
 * AES key, wrapped with the RSA public key, is kept in a private SharedPreferences file under the
 * alias; that AES key is used in CBC mode with a random IV placed ahead of the ciphertext. Each
 * public call first runs ensureKeyExists, which creates the key, or replaces it when its entry is
 * the wrong kind for the running API level. If key setup fails with InvalidKeyException or
 * IOException, the entry and its stored wrapped key are deleted and the exception is rethrown, so
 * the next call starts from a fresh key.
 */
package com.selmenix.wallet.data.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.selmenix.sportsbook.LogDispatcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public final class KeystoreCipher {

    private static final String AES_MODE = "AES/GCM/NoPadding";
    /**
     * Shared by encrypt and decrypt on API 23 and above, so decrypt can rebuild the same
     * GCMParameterSpec without reading an IV from the data; it holds 12 bytes.
     */
    private static final byte[] gcmIv = {55, 54, 53, 52, 51, 50, 49, 48, 47, 46, 45, 44};
    /**
     * Provider used only for the legacy CBC cipher; the GCM and RSA ciphers take the platform
     * default.
     */
    private static final String CIPHER_PROVIDER_NAME = "BC";
    /**
     * SharedPreferences file that holds the wrapped legacy AES key, stored under keyAlias as the
     * entry name.
     */
    private static final String TEMP_STORE_DB_FILE_NAME = "ewallet_secure_authentication";
    private static final String DB_KEY_DONOT_MODIFY = "pre_M_key_name";

    /**
     * Used as the key store alias, as the SharedPreferences entry name and as the certificate
     * subject CN.
     */
    private final String keyAlias;
    /**
     * Needed for SharedPreferences access and for KeyPairGeneratorSpec.Builder.
     */
    private final Context context;
    private final String prefKey;

    public KeystoreCipher(Context context, String prefKey, String keyAlias) {
        this.context = context;
        this.prefKey = prefKey;
        this.keyAlias = keyAlias;
    }

    /**
     * Must run before any key lookup, because getAesKey and getLegacySecretKey assume the entry,
     * and on old API levels the stored wrapped key, are already in place.
     */
    private void ensureKeyExists() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException,
            NoSuchProviderException, InvalidAlgorithmParameterException, UnrecoverableEntryException, NoSuchPaddingException, InvalidKeyException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // A key store must be loaded before it can be queried, and the Android key store takes no
        // input stream.
        keyStore.load(null);

        //check if the key exists if not create it
        if (!keyStore.containsAlias(keyAlias)) {
            createKey();
            return;
        }

        // If the stored key is not of the kind used on this API level, regenerate it
        KeyStore.Entry recoveredKey = keyStore.getEntry(keyAlias, null);

        // On API 23 and above a SecretKeyEntry is expected, and below it a PrivateKeyEntry. For
        // example, an RSA entry created while SDK_INT was 22 and read when SDK_INT is 23 makes
        // apiMIssue true, so it is replaced by an AES key.
        boolean apiMIssue = !(recoveredKey instanceof KeyStore.SecretKeyEntry) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        boolean apiLessThanMIssue = !(recoveredKey instanceof KeyStore.PrivateKeyEntry) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M;

        if (apiMIssue || apiLessThanMIssue) {
            // Removing the entry also clears the wrapped key in preferences, because
            // storeEncryptedKey writes a new key only when none is stored. A leftover key wrapped
            // by the deleted RSA pair could not be unwrapped.
            removeKeyEntry(keyStore);
            createKey();
        }
    }

    private void removeKeyEntry(KeyStore keyStore) throws KeyStoreException {
        keyStore.deleteEntry(keyAlias);
        clearPreferences();
    }

    /**
     * Picks the key kind by API level to match what ensureKeyExists expects: AES on 23 and above,
     * RSA plus a wrapped AES key below.
     */
    private void createKey() throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException, CertificateException, UnrecoverableEntryException, NoSuchPaddingException, KeyStoreException, InvalidKeyException, IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            createAesKey();
            return;
        }
        createRsaKeyPair();
    }

    private void clearPreferences() {
        SharedPreferences pref = context.getSharedPreferences(TEMP_STORE_DB_FILE_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously, so the removal is done before a following createKey checks
        // for a stored key.
        pref.edit().remove(keyAlias).commit();
    }

    /**
     * Does nothing when SDK_INT is below KITKAT, so no key pair or wrapped key is created there.
     */
    private void createRsaKeyPair() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, CertificateException, UnrecoverableEntryException, NoSuchPaddingException, KeyStoreException, InvalidKeyException, IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 30);
            // The certificate runs for 30 years from now, with the subject CN taken from the alias
            // and a fixed serial number; only its public key is used later, by rsaEncrypt.
            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context).setAlias(keyAlias).setSubject(new X500Principal("CN=" + keyAlias)).setSerialNumber(BigInteger.TEN).setStartDate(start.getTime()).setEndDate(end.getTime()).build();
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            kpg.initialize(spec);
            kpg.generateKeyPair();

            // Below API 23 a random AES key is generated and stored encrypted with the RSA key above
            storeEncryptedKey();
        }
    }

    /**
     * Generates and stores a key only if none is stored yet, so a key already saved under the
     * alias is kept.
     */
    private void storeEncryptedKey() throws CertificateException, NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, UnrecoverableEntryException, IOException {
        SharedPreferences pref = context.getSharedPreferences(TEMP_STORE_DB_FILE_NAME, Context.MODE_PRIVATE);
        String encryptedKeyB64 = pref.getString(keyAlias, null);
        if (encryptedKeyB64 == null) {
            LogDispatcher.verbose("saveEncryptedKey");
            // 16 random bytes give an AES-128 key, which is RSA-wrapped and Base64-encoded before
            // it is saved.
            byte[] key = new byte[16];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(key);
            byte[] encryptedKey = rsaEncrypt(key);
            encryptedKeyB64 = Base64.encodeToString(encryptedKey, Base64.DEFAULT);
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(keyAlias, encryptedKeyB64);
            edit.commit();
            LogDispatcher.verbose("Data Committed");
        }
    }

    /**
     * The loop makes one pass; the break follows the first generateKey call.
     */
    private void createAesKey() throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
        do {
            KeyGenerator keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            keyGenerator.init(
                    new KeyGenParameterSpec.Builder(keyAlias,
                            KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setRandomizedEncryptionRequired(false)
                            .build());

            // The key is stored under keyAlias; the returned object is ignored because getAesKey
            // looks it up again.
            keyGenerator.generateKey();
            break;

        } while (true);
    }

    public final String encrypt(String stringDataToEncrypt) throws NoSuchPaddingException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException, KeyStoreException, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // Runs before the null check, so even a null argument can trigger key creation.
        ensureKeyExists();
        LogDispatcher.verbose("encryptData");
        String encryptData = null;
        if (stringDataToEncrypt == null)
            throw new IllegalArgumentException("Data to be decrypted must be non null");
        do {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Cipher inCipher = Cipher.getInstance(AES_MODE);
                Key secretKey = getAesKey();
                // With a 128-bit tag, GCM appends 16 bytes to the ciphertext. For example, a
                // 5-byte UTF-8 input becomes 21 bytes, which Base64 turns into 28 characters plus
                // a trailing newline under DEFAULT.
                inCipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, gcmIv));
                encryptData = Base64.encodeToString(inCipher.doFinal(stringDataToEncrypt.getBytes("UTF-8")), Base64.DEFAULT);
                break;
            }
            // Legacy path: a new random 16-byte IV is made on each call, so the same input gives
            // different output each time.
            Cipher inCipher = Cipher.getInstance("AES/CBC/PKCS5Padding", CIPHER_PROVIDER_NAME);
            try {
                SecureRandom random = new SecureRandom();
                byte iv[] = new byte[16];
                random.nextBytes(iv);
                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                inCipher.init(Cipher.ENCRYPT_MODE, getLegacySecretKey(), ivSpec);
            } catch (InvalidKeyException | IOException e) {
                // A wrapped key that cannot be unwrapped or used is discarded, together with its
                // key store entry, before the error propagates.
                clearKeystore();
                throw e;
            }
            // The random IV goes first in the stored bytes, so that decrypt can read it back
            ByteArrayOutputStream ivAndData = new ByteArrayOutputStream();
            // Layout is IV (16 bytes) followed by the ciphertext. For example, a 5-byte input pads
            // to one 16-byte block, giving 32 bytes and 44 Base64 characters.
            ivAndData.write(inCipher.getIV());
            ivAndData.write(inCipher.doFinal(stringDataToEncrypt.getBytes("UTF-8")));
            encryptData = Base64.encodeToString(ivAndData.toByteArray(), Base64.DEFAULT);
            break;

        } while (true);
        LogDispatcher.verbose("encryptData: after encrypt - " + encryptData);
        return encryptData;
    }

    /**
     * Reverses encrypt for the running API level. Text encrypted on the other path, or before the
     * key was recreated, fails here.
     */
    public final String decrypt(String encryptedData) throws NoSuchPaddingException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException, KeyStoreException, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        ensureKeyExists();
        LogDispatcher.verbose("decryptData: encryptedData - " + encryptedData);
        Cipher outCipher;
        String decryptedData = null;
        if (encryptedData == null)
            throw new IllegalArgumentException("Data to be decrypted must be non null");
        byte[] encryptedDataInBytes = Base64.decode(encryptedData, Base64.DEFAULT);
        try {
            do {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    outCipher = Cipher.getInstance(AES_MODE);
                    Key secretKey = getAesKey();
                    // doFinal checks the GCM tag and throws AEADBadTagException, a
                    // BadPaddingException, if the data or key does not match.
                    outCipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, gcmIv));
                } else {
                    outCipher = Cipher.getInstance("AES/CBC/PKCS5Padding", CIPHER_PROVIDER_NAME);
                    // The first 16 bytes are the IV that encrypt used and stored ahead of the data
                    IvParameterSpec ivSpec = new IvParameterSpec(encryptedDataInBytes, 0, 16);
                    outCipher.init(Cipher.DECRYPT_MODE, getLegacySecretKey(), ivSpec);
                    // The IV is removed so that only the ciphertext reaches doFinal.
                    encryptedDataInBytes = Arrays.copyOfRange(encryptedDataInBytes, 16, encryptedDataInBytes.length);
                }
                break;
            } while (true);
        } catch (InvalidKeyException | IOException e) {
            // As in encrypt, only key setup failures reset the key; errors thrown by doFinal below
            // propagate without clearing anything.
            clearKeystore();
            throw e;
        }
        byte[] plainText = outCipher.doFinal(encryptedDataInBytes);
        decryptedData = new String(plainText, "UTF-8");
        LogDispatcher.verbose("encryptData: after decrypt");
        return decryptedData;
    }

    /**
     * Fetches the AES key from the key store and turns UnrecoverableKeyException into an unchecked
     * UnsupportedOperationException.
     */
    private Key getAesKey() throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException, UnrecoverableKeyException {

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key key;
        do {
            try {
                key = keyStore.getKey(keyAlias, null);

            } catch (UnrecoverableKeyException e) {
                throw new UnsupportedOperationException();
            }
            break;
        } while (true);
        return key;
    }

    /**
     * Reads the Base64 wrapped key from preferences, unwraps it with the RSA private key, and uses
     * the raw bytes as an AES key.
     */
    private Key getLegacySecretKey() throws CertificateException, NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, UnrecoverableEntryException, IOException {

        SharedPreferences pref = context.getSharedPreferences(TEMP_STORE_DB_FILE_NAME, Context.MODE_PRIVATE);
        String encryptedKeyBase64Encoded = pref.getString(keyAlias, null);
        LogDispatcher.verbose("getSecretKeyAPILessThanM: encryptedKeyBase64Encoded - " + encryptedKeyBase64Encoded);
        byte[] encryptedKey = Base64.decode(encryptedKeyBase64Encoded, Base64.DEFAULT);
        byte[] key = rsaDecrypt(encryptedKey);
        return new SecretKeySpec(key, "AES");
    }

    /**
     * Wraps the secret with the public key from the RSA entry's certificate. The cast requires the
     * alias to hold a PrivateKeyEntry, as it does below API 23.
     */
    private byte[] rsaEncrypt(byte[] secret) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, NoSuchProviderException, NoSuchPaddingException, UnrecoverableEntryException, InvalidKeyException {
        LogDispatcher.verbose("rsaEncryptKey: secret - " + secret);
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The key store has to be loaded before use, even without an input stream
        keyStore.load(null);
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(keyAlias, null);
        String CIPHER_ALG = "RSA/ECB/PKCS1Padding";
        // Encrypt the secret with the RSA public key
        Cipher inputCipher = Cipher.getInstance(CIPHER_ALG);
        inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, inputCipher);

        cipherOutputStream.write(secret);
        // close runs the cipher's final step; RSA output appears only then, so reading the stream
        // before close would give no bytes.
        cipherOutputStream.close();
        byte[] encryptedKeyAsByteArray = outputStream.toByteArray();
        LogDispatcher.verbose("rsaEncryptKey: encryptedKeyAsByteArray - " + encryptedKeyAsByteArray);
        return encryptedKeyAsByteArray;
    }

    /**
     * Unwraps with the private key by reading the cipher stream one byte at a time until end of
     * stream. A 16-byte AES key read this way fills 16 list entries, which are then copied into an
     * array.
     */
    private byte[] rsaDecrypt(byte[] encrypted) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, UnrecoverableEntryException, NoSuchProviderException, NoSuchPaddingException, InvalidKeyException {
        LogDispatcher.verbose("rsaDecryptKey: encrypted - " + encrypted);
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(keyAlias, null);
        String CIPHER_ALG = "RSA/ECB/PKCS1Padding";
        Cipher output = Cipher.getInstance(CIPHER_ALG);
        output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
        ByteArrayInputStream inputStream = new ByteArrayInputStream(encrypted);
        CipherInputStream cipherInputStream = new CipherInputStream(inputStream, output);
        ArrayList<Byte> values = new ArrayList<>();
        int nextByte;
        do {
            nextByte = cipherInputStream.read();
            if (nextByte == -1) {
                break;
            } else {
                values.add((byte) nextByte);
            }
        } while (true);

        byte[] decryptedKeyAsBytes = new byte[values.size()];
        for (int i = 0; i < decryptedKeyAsBytes.length; i++) {
            decryptedKeyAsBytes[i] = values.get(i);
        }
        inputStream.close();
        cipherInputStream.close();
        LogDispatcher.verbose("rsaDecryptKey: decryptedKeyAsBytes - " + decryptedKeyAsBytes);
        return decryptedKeyAsBytes;
    }

    /**
     * Reloads the key store and deletes both the key entry and the stored wrapped key, so the next
     * ensureKeyExists creates a new key.
     */
    private void clearKeystore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        removeKeyEntry(keyStore);
    }
}
