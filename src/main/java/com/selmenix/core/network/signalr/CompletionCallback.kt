package com.selmenix.core.network.signalr

import io.c.e.g

/**
 * Runs the caller's completion once the connection is available; the emitted value is ignored.
 */
class CompletionCallback(private val completion: () -> Unit) : g<Any?> {
    override fun accept(t: Any?) {
        completion()
    }

}
