/*
 * Bridges I18nString and Gson by going through I18nString's own JSON text. Writing parses that
 * text into a JsonElement, and reading hands the element's text to fromJson.
 */
package com.selmenix.core.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class I18nSerializerDeserializer : JsonDeserializer<Any?>, JsonSerializer<Any?> {

    override fun serialize(src: Any?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        val i18nString = src as I18nString
        // When toJson returns null, the element returned is null as well.
        return I18nString.toJson(i18nString)?.let { JsonParser.parseString(it) }
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return I18nString.fromJson(json.toString())
    }
}
