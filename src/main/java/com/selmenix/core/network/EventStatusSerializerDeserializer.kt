/*
 * Converts EventStatus for Gson. It writes the status's numeric code, and it reads either a code
 * or a name, trying the code first.
 */
package com.selmenix.core.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmenix.core.network.entity.EventStatus
import java.lang.reflect.Type

class EventStatusSerializerDeserializer : JsonDeserializer<Any?>, JsonSerializer<Any?> {

    override fun serialize(src: Any?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        // The code's text is parsed back into a JSON number, so a code of 4 is written as 4 and
        // not "4".
        return src.let { classBase ->
            JsonParser.parseString((classBase as EventStatus).code.toString())
        }
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return parseEventStatus(json, typeOfT, context)
    }

    // Reads the numeric status code, falling back to the status name
    private fun parseEventStatus(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EventStatus? {
        var response: EventStatus? = null
        // asInt also accepts a quoted number, so "12" resolves by code 12. Any throw, such as for
        // a word or an object, falls through to the name lookup, which receives a primitive's
        // string or an object's JSON text.
        try {
            response = EventStatus.fromCode(json.asInt)
        } catch (e: Throwable) {
            response = EventStatus.fromName(if (json.isJsonPrimitive) json.asString else json.toString())
        }
        return response
    }
}
