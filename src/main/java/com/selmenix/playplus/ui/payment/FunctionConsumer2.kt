/*
 * Wraps a Kotlin callback as an RxJava Consumer; accept needs a non-null callback.
 */
package com.selmenix.playplus.ui.payment

import io.reactivex.functions.Consumer

class FunctionConsumer2(private var callback: ((Any?) -> Unit)? = null) : Consumer<Any?> {
    override fun accept(value: Any?) {
        callback!!.invoke(value)
    }
}
