/*
 * Wraps one private SharedPreferences file. Reads go straight to the file, while writes are
 * batched in an Editor and take effect only when apply or commit is called on that editor.
 */
package com.selmenix.core.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * A named private preferences file; writes go through an [Editor].
 */
class SessionStore private constructor(private val preferences: SharedPreferences) {

    companion object {
        @JvmStatic
        fun create(context: Context, name: String): SessionStore =
            SessionStore(context.getSharedPreferences(name, Context.MODE_PRIVATE))
    }

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    inner class Editor {
        // Each Editor opens its own SharedPreferences editor when it is created, so two Editors
        // batch their changes separately.
        private val editor: SharedPreferences.Editor = preferences.edit()

        fun putString(key: String, value: String?): Editor {
            editor.putString(key, value)
            return this
        }

        fun remove(key: String): Editor {
            editor.remove(key)
            return this
        }

        // Persists the batch in the background and returns nothing.
        fun apply() = editor.apply()

        // Writes the batch synchronously and returns whether the write succeeded.
        fun commit(): Boolean = editor.commit()
    }
}
