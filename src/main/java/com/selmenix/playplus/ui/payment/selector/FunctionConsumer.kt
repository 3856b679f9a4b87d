/*
 * Adapts a Kotlin function into an RxJava Consumer that calls it per value.
 */
package com.selmenix.playplus.ui.payment.selector

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = function(t)
}
