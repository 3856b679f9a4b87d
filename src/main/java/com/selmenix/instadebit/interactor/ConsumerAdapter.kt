/*
 * Adapts a Kotlin function to an RxJava Consumer; accept only works after the internal constructor
 * has set the action.
 */
package com.selmenix.instadebit.interactor

import io.reactivex.functions.Consumer

class ConsumerAdapter<T>: Consumer<T> {

    private lateinit var action: (T) -> Unit

    constructor() {}
    internal constructor(action: (T) -> Unit) {
        this.action = action
    }

    override fun accept(t: T) {
        this.action.invoke(t)
    }
}
