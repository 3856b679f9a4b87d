package com.selmenix.core.network

import com.selmenix.core.network.response.ApiResponse
import io.c.aa
import retrofit2.Call

interface ApiCallAdapterContract {
    fun <T> executeSingle(call: Call<T>): aa<T>
    fun <T : ApiResponse<*>> executeWithResult(call: Call<T>): aa<T>
}
