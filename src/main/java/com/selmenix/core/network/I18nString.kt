/*
 * Holds one string per locale and shows the one for the app's current locale. The JSON form is an
 * object keyed by language code. The Parcel form writes the entry count and then each locale and
 * string in turn, and Creator reads them back in the same order. Equality and hashing depend on
 * the map alone.
 */
package com.selmenix.core.network

import android.os.Parcel
import android.os.Parcelable
import com.selmenix.core.settings.AppComponentHolder
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

class I18nString constructor(private val map: HashMap<Locale, String>) : Parcelable {

    companion object {
        fun toJson(string: I18nString?): String?{
            if (string != null) {
                try {
                    var jsonObject = JSONObject()
                    for ((key, value) in string.map) {
                        // Only the language is kept, so en-US and en-GB entries share the key en
                        // and one overwrites the other.
                        jsonObject.put(key.language, value)
                    }
                    return jsonObject.toString()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return null
        }

        @JvmField
        val CREATOR: Parcelable.Creator<I18nString> = Creator()

        fun fromJson(s: String?): I18nString? {
            if (s != null) {
                try {
                    val jsonObject = JSONObject(s)
                    val map = HashMap<Locale, String>()
                    jsonObject.keys().forEach {
                        // Keys become language-only locales, so {"en":"Hi"} maps Locale("en") to
                        // Hi. Input that is not a JSON object throws, and the method returns null.
                        map[Locale(it)] = jsonObject.optString(it, "")
                    }
                    return I18nString(map)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return null
        }
    }

    class Creator : Parcelable.Creator<I18nString> {

        override fun newArray(size: Int): Array<I18nString?> {
            return arrayOfNulls(size)
        }

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): I18nString? {
            val size = parcel.readInt()
            val map = HashMap<Locale?, String?>(size)
            // This loop runs size times and reads the pairs in the order writeToParcel wrote them.
            for (i in size downTo 1) {
                map[parcel.readSerializable() as Locale?] = parcel.readString()
            }
            return I18nString(map as HashMap<Locale, String>)
        }
    }

    override fun toString(): String {
        // The lookup uses full Locale equality, so a locale with a country does not match
        // language-only keys. A missing entry gives an empty string.
        return AppComponentHolder.component.localeProvider().locale.let {
            map[it]
        } ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else if (other !is I18nString) false else map == other.map
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(map.size)
            for (i in map.entries) {
                writeSerializable(i.key)
                writeString(i.value)
            }
        }
    }
}
