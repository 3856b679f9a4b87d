/*
 * Maps Date to and from JSON for the shared Gson. It reads numbers as epoch milliseconds and
 * strings through DateParser, and it always writes epoch milliseconds.
 */
package com.selmenix.core.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.selmenix.core.data.dateparse.DateParser
import java.util.Date

class DateTypeAdapter : TypeAdapter<Date>() {

    // Accepts epoch milliseconds or a date string
    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // A quoted string of digits peeks as STRING, so it goes to DateParser and not to this
        // branch.
        if (reader.peek() == JsonToken.NUMBER) {
            return Date(reader.nextLong())
        }
        return DateParser.parse(reader.nextString())
    }

    override fun write(writer: JsonWriter, value: Date?) {
        if (value == null) writer.nullValue() else writer.value(value.time)
    }
}
