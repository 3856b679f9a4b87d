package com.selmenix.core.network

import com.selmenix.Wynn.R
import com.selmenix.core.network.response.ApiResponse
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.SportsbookApp
import io.c.aa
import retrofit2.Call
import retrofit2.Response

class ApiCallAdapter() : ApiCallAdapterContract {
    private var jsonParser: AuthClient? = null

    constructor(jsonParser: AuthClient) : this() {
        this.jsonParser = jsonParser
    }

    /**
     * Returns a single which emits the body only if the call was successful.
     * Emits a RuntimeException if the response was not successful.
     */
    override fun <T> toSingle(apiCall: Call<T>): aa<T> {
        return aa.a(CallSubscriber(apiCall)).b(io.c.j.a_2.b())
    }

    /**
     * Like [toSingle], restricted to calls whose body is an [ApiResponse].
     */
    override fun <T : ApiResponse<*>> toCheckedSingle(apiCall: Call<T>): aa<T> {
        return aa.a<T> { emitter ->
            val callback = object : RetryCallback<T>(apiCall) {
                override fun onCallFailure(call: Call<T>, t: Throwable) {
                    LogDispatcher.warnException(t)
                    emitter.a(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Only HTTP success is checked; an ApiResponse flagged as failure is still
                    // emitted as a success.
                    if (response.isSuccessful) {
                        // A successful response with an empty body throws here inside the callback
                        // instead of reaching the emitter.
                        val body = response.body()!!
                        if (body.isFailure) {
                            emitter.a(body)
                        } else {
                            emitter.a(body)
                        }
                    } else {
                        emitter.a(RuntimeException(SportsbookApp.getAppString(R.string.data_error_invalid)))
                    }
                }
            }

            // The call is enqueued on subscription, so each subscriber triggers its own request.
            apiCall.enqueue(callback)
        }.b(io.c.j.a_2.b())
    }
}
