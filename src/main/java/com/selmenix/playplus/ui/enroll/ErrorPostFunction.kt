/*
 * A function that posts each Throwable it receives to the target LiveData through postValue, for
 * use as an Rx error callback.
 */
package com.selmenix.playplus.ui.enroll

import androidx.lifecycle.MutableLiveData

class ErrorPostFunction(val target: MutableLiveData<Throwable>) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        target.postValue(p1)
    }
}
