/*
 * Forwards each error into a LiveData via postValue, which works from any thread.
 */
package com.selmenix.playplus.ui.payment

import androidx.lifecycle.MutableLiveData

internal class ErrorPoster(private val receiver: MutableLiveData<Throwable>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.postValue(error)
    }
}
