/*
 * Bridges a Retrofit call into an RxJava Single. Each subscription clones and enqueues the call,
 * and a RetryCallback maps the outcome. A successful response with a non-null body emits that
 * body. A non-success status or an empty body emits a RuntimeException carrying the localized
 * invalid-data message. A transport failure is logged and then emitted as the original throwable.
 */
package com.selmenix.core.network

import com.selmenix.Wynn.R
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.SportsbookApp
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import retrofit2.Call
import retrofit2.Response

/**
 * Subscriber that makes the retrofit api call and emits its body.
 *
 * @param T body response
 */
internal class CallSubscriber<T>(private val call: Call<T>) : SingleOnSubscribe<T> {

    override fun subscribe(emitter: SingleEmitter<T>) {
        // The call is cloned for each subscription because a Retrofit call can be executed only
        // once, so subscribing again would otherwise fail.
        val freshCall = call.clone()
        val callback = object : RetryCallback<T>(freshCall) {
            override fun onCallFailure(call: Call<T>, t: Throwable) {
                LogDispatcher.warnException(t)
                emitter.onError(t)
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    // A successful response with a null body emits an error.
                    val body = response.body()
                    if (body != null) {
                        emitter.onSuccess(body)
                    } else {
                        emitter.onError(RuntimeException(SportsbookApp.getAppString(R.string.data_error_invalid)))
                    }
                } else {
                    emitter.onError(RuntimeException(SportsbookApp.getAppString(R.string.data_error_invalid)))
                }
            }
        }

        freshCall.enqueue(callback)
    }
}
