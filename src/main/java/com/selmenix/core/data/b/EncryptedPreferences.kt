/*
 * Preference store with static helpers that encrypt and decrypt text through one shared
 * EncryptionEngine. Encryption encodes the engine's bytes as a string, and decryption turns the
 * engine's bytes back into a String with the platform charset. Empty input comes back as is. Any
 * exception also returns the input unchanged.
 */
package com.selmenix.core.data.b

import android.content.Context
import com.selmenix.core.EncryptionEngine

open class EncryptedPreferences(context: Context, preferencesName: String)
    : PreferenceStore(context, preferencesName) {
    companion object {
        private val encryption = EncryptionEngine()

        @JvmStatic
        fun encrypt(text: String): String {
            if (text.isEmpty()) return text
            return try {
                val bytes = encryption.encrypt(text)
                EncryptionEngine.encode(bytes)
            }
            catch (ex: Exception) {
                text
            }
        }

        @JvmStatic
        fun decrypt(text: String): String {
            if (text.isEmpty()) return text
            return try {
                val bytes = encryption.decrypt(text)
                String(bytes)
            }
            catch (ex: Exception) {
                text
            }
        }
    }
}
