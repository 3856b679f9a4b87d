/*
 * On a transport failure, re-enqueues a fresh clone of the wrapped call while retries remain, and
 * otherwise hands the failure to onCallFailure. Subclasses implement onResponse.
 */
package com.selmenix.core.network

import com.selmenix.sportsbook.LogDispatcher
import retrofit2.Call
import retrofit2.Callback

abstract class RetryCallback<T>(private val call: Call<T>) : Callback<T> {
    private val maxRetries = 0
    private var retryCount = 0

    override final fun onFailure(call: Call<T>, t: Throwable) {
        // With maxRetries at 0 this check is already false on the first failure, so onCallFailure
        // runs at once.
        if (retryCount++ < maxRetries) {
            LogDispatcher.warn("Retrying Api Call -  ($retryCount / $maxRetries)")
            this.call.clone().enqueue(this)
        } else {
            onCallFailure(call, t)
        }
    }

    abstract fun onCallFailure(call: Call<T>, t: Throwable)
}
