/*
 * Adapts a no-argument callback to an Rx consumer and ignores the emitted value.
 */
package com.selmenix.core.network.signalr

import io.reactivex.functions.Consumer

class CompletionCallback(private val completion: () -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        completion()
    }

}
