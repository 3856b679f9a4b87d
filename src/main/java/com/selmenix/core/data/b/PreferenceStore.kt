/*
 * Wraps a private SharedPreferences file that holds strings. Reads return "" when a key is missing
 * or stored as null.
 */
package com.selmenix.core.data.b

import android.content.Context
import android.content.SharedPreferences

open class PreferenceStore(context: Context, preferencesName: String) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    fun getString(key: String): String {
        return getStringOrDefault(key, "")
    }

    fun putString(key: String, value: String?) {
        val editor = preferences.edit()
        editor.putString(key, value)
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after this call sees the new value.
        editor.apply()
    }

    private fun getStringOrDefault(key: String, defaultValue: String): String {
        return preferences.getString(key, defaultValue) ?: defaultValue
    }
}
