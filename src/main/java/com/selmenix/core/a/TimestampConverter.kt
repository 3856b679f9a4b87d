/*
 * Converts between Date and epoch-millisecond Long for Room columns, passing null through both
 * ways, and holds a Gson type token for lists of strings.
 */
package com.selmenix.core.a

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import java.util.Date

object TimestampConverter {

    @TypeConverter
    @JvmStatic
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    @JvmStatic
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }

    internal class StringListTypeToken : TypeToken<List<String>>()
}
