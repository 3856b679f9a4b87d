/*
 * Declares how Retrofit calls are turned into RxJava Singles, with one variant restricted to
 * ApiResponse results.
 */
package com.selmenix.core.network

import com.selmenix.core.network.response.ApiResponse
import io.reactivex.Single
import retrofit2.Call

interface ApiCallAdapterContract {
    fun <T> executeSingle(call: Call<T>): Single<T>
    fun <T : ApiResponse<*>> executeWithResult(call: Call<T>): Single<T>
}
