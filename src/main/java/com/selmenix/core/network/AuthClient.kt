/*
 * Converts between JSON text and objects, either by class or by TypeToken for generic types.
 */
package com.selmenix.core.network

import com.google.gson.reflect.TypeToken

interface AuthClient {
    fun <T> fromJson(json: String, typeToken: TypeToken<T>): T
    fun <T> fromJson(json: String, classOfT: Class<T>): T
    fun <T> toJson(src: T): String
}
