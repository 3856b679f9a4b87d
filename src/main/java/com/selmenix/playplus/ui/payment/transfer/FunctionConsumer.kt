/*
 * Adapts a Kotlin lambda to RxJava's Consumer interface so it can be passed to subscribe().
 */
package com.selmenix.playplus.ui.payment.transfer

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val action: (T) -> Unit): Consumer<T> {
    override fun accept(t: T) {
        action(t)
    }

}
