/*
 * Error handler for a hub stop. It logs the failure, with the throwable when one is given, then
 * does the same cleanup as CloseAction, so a later connection request builds a new hub.
 */
package com.selmenix.core.network.signalr

import com.selmenix.sportsbook.LogDispatcher
import io.reactivex.functions.Consumer

object CloseErrorHandler : Consumer<Any?> {
    override fun accept(throwable: Any?) {
        val error = throwable as Throwable?
        if (error == null) {
            LogDispatcher.error("SignalR error when closing")
        } else {
            LogDispatcher.warn("SignalR error when closing", error)
        }

        SignalRManager.disposables.clear()
        SignalRManager.clearHubConnection()
    }
}
