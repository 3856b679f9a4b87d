/*
 * Manages one AES key in the Android Keystore that is bound to biometric authentication, and
 * prepares an AES/CBC/PKCS7 Cipher that the key unlocks. Callers get a cipher from createCipher
 * and pass it to initCipher. initCipher loads the key, generates it on first use, initialises the
 * cipher for encryption and reports success as a Boolean. Enrolling a new fingerprint permanently
 * invalidates the key, which shows up as a false result from initCipher. deleteKey removes the
 * entry, so the next initCipher creates a fresh key.
 */
package com.selmenix.wallet.data.fingerprint

import android.annotation.SuppressLint
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import com.selmenix.sportsbook.LogDispatcher
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

/**
 * Access point to fingerprint authentication API
 */
object FingerprintAuth {
    /**
     * Alias of the single keystore entry shared by key creation, lookup and deletion.
     */
    private const val KEY_NAME = "SELMENIX_FINGERPRINT_AUTH"

    private fun createKey(): SecretKey? {
        try {
            // A validity of -1 lets the key serve only operations authorised by a biometric prompt
            // on that exact cipher, not a time window after unlock.
            @SuppressLint("InlinedApi") val keyGenSpec =
                KeyGenParameterSpec.Builder(
                    KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setUserAuthenticationValidityDurationSeconds(-1)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

            // The enrolment-invalidation setter exists from API 24, so below that it is not
            // called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                keyGenSpec.setInvalidatedByBiometricEnrollment(true)
            }
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
            keyGenerator.init(keyGenSpec.build())
            return keyGenerator.generateKey()
        } catch (exc: NoSuchAlgorithmException) {
            exc.printStackTrace()
        } catch (exc: InvalidAlgorithmParameterException) {
            exc.printStackTrace()
        } catch (exc: NoSuchProviderException) {
            exc.printStackTrace()
        }
        // Any of the three caught failures yields null instead of a key.
        return null
    }

    /**
     * Returns an uninitialised cipher whose transformation matches the key's block mode and
     * padding; it must pass through initCipher before use.
     */
    fun createCipher(): Cipher? {
        try {
            return Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        }
        return null
    }


    fun initCipher(cipher: Cipher): Boolean {
        return tryInitCipher(cipher)
    }

    /**
     * Tries to initialize a `Cipher` instance.
     *
     * @param cipher Cipher used for encryption/decryption
     * @return true if cipher was properly initiated, false otherwise
     */
    private fun tryInitCipher(cipher: Cipher): Boolean {
        try {
            val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
            // The Android Keystore must be loaded with a null parameter before its entries can be
            // read.
            keyStore.load(null)
            // An absent alias gives null, which triggers key generation on first use.
            val key: SecretKey? = keyStore.getKey(KEY_NAME, null) as SecretKey?
            val validKey = key ?: createKey()
            // Encrypt mode lets the cipher choose a fresh random IV; after a new fingerprint
            // enrolment this call throws KeyPermanentlyInvalidatedException.
            cipher.init(Cipher.ENCRYPT_MODE, validKey)
            return true
        } catch (exc: KeyPermanentlyInvalidatedException) {
            LogDispatcher.error("New fingerprint has been added on this device")
        } catch (exc: KeyStoreException) {
            LogDispatcher.warn("Failed to init Cipher", exc)
        } catch (exc: CertificateException) {
            LogDispatcher.warn("Failed to init Cipher", exc)
        } catch (exc: UnrecoverableKeyException) {
            LogDispatcher.warn("Failed to init Cipher", exc)
        } catch (exc: IOException) {
            LogDispatcher.warn("Failed to init Cipher", exc)
        } catch (exc: NoSuchAlgorithmException) {
            LogDispatcher.warn("Failed to init Cipher", exc)
        } catch (exc: InvalidKeyException) {
            LogDispatcher.warn("Failed to init Cipher", exc)
        } catch (exc: Exception) {
            LogDispatcher.warn("Error when init Cipher", exc)
        }
        return false
    }

    /**
     * Removes the key so the next initCipher generates a new one; only KeyStoreException is
     * handled here.
     */
    fun deleteKey() {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry(KEY_NAME)
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }
    }
}
