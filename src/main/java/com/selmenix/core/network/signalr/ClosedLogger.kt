/*
 * Registered as the hub's closed callback. It only logs, and picks the log level by whether the
 * close carried an exception.
 */
package com.selmenix.core.network.signalr

import com.microsoft.signalr.OnClosedCallback
import com.selmenix.sportsbook.LogDispatcher

object ClosedLogger : OnClosedCallback {

    override fun invoke(error: Exception?) {
        if (error == null) {
            LogDispatcher.error("SignalR closed")
        } else {
            LogDispatcher.warn("SignalR closed", error)
        }
    }
}
