/*
 * Declares the registration POST. It takes a full endpoint URL, which replaces Retrofit's base
 * URL, and a JSON array body.
 */
package com.selmenix.core.network

import com.google.gson.JsonArray
import com.selmenix.core.network.response.AnyResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface CoreApi {
    @Headers("X-Model: Simplified")
    @POST
    fun register(@Url url: String, @Body request: JsonArray): Call<AnyResponse>
}
