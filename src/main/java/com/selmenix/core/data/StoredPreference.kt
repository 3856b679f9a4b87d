/*
 * Property delegate that keeps a value as a JSON string in a PreferenceStore under a fixed key.
 * Reads parse that string with the component's AuthClient and the TypeToken, and writes serialize
 * the value with it. The default is returned when the key is empty or missing, or when parsing
 * yields null. AppComponentHolder must have its component set before the first access.
 */
package com.selmenix.core.data

import com.google.gson.reflect.TypeToken
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.data.b.PreferenceStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StoredPreference<T> @PublishedApi internal constructor(
        private val defaultValue: T,
        private val name: String,
        private val dataStore: PreferenceStore,
        private val typeToken: TypeToken<T>) : ReadWriteProperty<Any?, T> {

    /**
     * Casts the untyped default without a check and builds an anonymous TypeToken for T.
     */
    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal constructor(defaultValue: Any?, key: String, dataStore: PreferenceStore)
            : this(defaultValue as T, key, dataStore, object : TypeToken<T>(){})

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val s = dataStore.getString(name)
        // An empty string stands for absent, because PreferenceStore.getString returns "" for a
        // missing key.
        return if (s.isEmpty()) defaultValue
        else AppComponentHolder.applicationComponent.getAuthClient().fromJson(s, typeToken) ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        dataStore.putString(name, AppComponentHolder.applicationComponent.getAuthClient().toJson(value))
    }
}
