/*
 * Converts ResponseStatus for Gson. It writes the status's name and reads a status through
 * fromResponse using the element's string value.
 */
package com.selmenix.core.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.selmenix.core.network.entity.ResponseStatus
import java.lang.reflect.Type

class ResponseStatusSerializerDeserializer : JsonDeserializer<Any?>, JsonSerializer<Any?> {

    override fun serialize(src: Any?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        // parseString reads leniently, so a bare name becomes a JSON string primitive.
        return src.let { classBase ->
            JsonParser.parseString((classBase as ResponseStatus).name)
        }
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        // A numeric element is read as its text.
        return ResponseStatus.fromResponse(json.asString)
    }
}
