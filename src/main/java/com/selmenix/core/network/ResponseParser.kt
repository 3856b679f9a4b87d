/*
 * Builds the single Gson configuration used both for Retrofit bodies and, through AuthClient, for
 * direct conversions. It registers the custom adapters for dates, localized strings and the two
 * status enums, and it skips transient and static fields. Adapters registered this way match only
 * the exact type, not subclasses.
 */
package com.selmenix.core.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.selmenix.core.network.entity.EventStatus
import com.selmenix.core.network.entity.ResponseStatus
import java.lang.reflect.Modifier
import java.util.Date

class ResponseParser internal constructor() : AuthClient {

    val gson: Gson

    init {
        gson = GsonBuilder()
            .registerTypeAdapter(DateTypeToken().getType(), DateTypeAdapter())
            .registerTypeAdapter(I18nString::class.java, I18nSerializerDeserializer())
            .registerTypeAdapter(EventStatus::class.java, EventStatusSerializerDeserializer())
            .registerTypeAdapter(ResponseStatus::class.java, ResponseStatusSerializerDeserializer())
            .excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC).create()
    }

    override fun <T> fromJson(json: String, typeToken: TypeToken<T>): T = gson.fromJson<T>(json, typeToken.type)
    override fun <T> fromJson(json: String, classOfT: Class<T>): T = gson.fromJson<T>(json, classOfT)
    override fun <T> toJson(src: T): String = gson.toJson(src)

    /**
     * Supplies the Type under which DateTypeAdapter is registered.
     */
    class DateTypeToken : TypeToken<Date>()
}
