package com.selmenix.core.network

import com.selmenix.Wynn.R
import com.selmenix.core.network.response.ApiResponse
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.SportsbookApp
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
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
    override fun <T> executeSingle(apiCall: Call<T>): Single<T> {
        return Single.create(CallSubscriber(apiCall)).subscribeOn(Schedulers.io())
    }

    /**
     * Like [executeSingle], restricted to calls whose body is an [ApiResponse].
     */
    override fun <T : ApiResponse<*>> executeWithResult(apiCall: Call<T>): Single<T> {
        return Single.create<T> { emitter ->
            val freshCall = apiCall.clone()
            val callback = object : RetryCallback<T>(freshCall) {
                override fun onCallFailure(call: Call<T>, t: Throwable) {
                    LogDispatcher.warnException(t)
                    emitter.onError(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Only HTTP success is checked; an ApiResponse flagged as failure is still
                    // emitted as a success, for the caller to read its error.
                    if (response.isSuccessful) {
                        // A successful response with an empty body is emitted as an error.
                        val body = response.body()
                        if (body == null) {
                            emitter.onError(RuntimeException(SportsbookApp.getAppString(R.string.data_error_invalid)))
                        } else {
                            emitter.onSuccess(body)
                        }
                    } else {
                        emitter.onError(RuntimeException(SportsbookApp.getAppString(R.string.data_error_invalid)))
                    }
                }
            }

            // A clone is enqueued on subscription, so each subscriber triggers its own request.
            freshCall.enqueue(callback)
        }.subscribeOn(Schedulers.io())
    }
}
