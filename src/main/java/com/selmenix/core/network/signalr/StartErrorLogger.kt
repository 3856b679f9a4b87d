/*
 * Error consumer for connect's start chain. It only logs, adding the throwable when present, and
 * leaves the hub and subscriptions as they are.
 */
package com.selmenix.core.network.signalr

import com.selmenix.sportsbook.LogDispatcher
import io.reactivex.functions.Consumer

object StartErrorLogger : Consumer<Any?> {

    override fun accept(throwable: Any?) {
        val error = throwable as Throwable?
        if (error == null) {
            LogDispatcher.error("SignalR error when starting")
        } else {
            LogDispatcher.warn("SignalR error when starting", error)
        }

    }
}
