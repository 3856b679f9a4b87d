// Stand-in for the reactive LiveData observer extension (com.livedata.reactive...toReactive, not
// served): reactiveObserve hands an observer the values that the LiveData takes after it starts
// observing, not the one it already held.
package com.livedata.reactive.lifecycle.observer.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.toReactive(): ReactiveLiveData<T> = ReactiveLiveData(this)

class ReactiveLiveData<T>(private val source: LiveData<T>) {

    fun reactiveObserve(owner: LifecycleOwner, observer: Observer<in T>) {
        var held = source.isInitialized
        val heldValue = source.value
        source.observe(owner) { value ->
            // The first delivery repeats the value held at subscription: it is not a change.
            if (held && value === heldValue) {
                held = false
            } else {
                held = false
                observer.onChanged(value)
            }
        }
    }
}
