/*
 * Keeps the provider name in the "application" preferences, encrypting both the key and the value.
 * When the stored text is empty, the getter returns "Stadium".
 */
package com.selmenix.core.data.b

import android.content.Context
import com.selmenix.sportsbook.LogDispatcher

class ProviderPreferences(context: Context) : EncryptedPreferences(context, "application") {
    var provider: String
        get() {
            val text = decrypt(getString(encrypt("CoreStorage://Application/Core/Provider")))
            return if (text.isEmpty()) "Stadium" else text
        }
        set(value) {
            // Logs every new value as a warning before it is stored.
            LogDispatcher.warn("New provider: $value")
            putString(encrypt("CoreStorage://Application/Core/Provider"), encrypt(value))
        }

    companion object
}
