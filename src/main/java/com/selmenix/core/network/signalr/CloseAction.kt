/*
 * After a hub stop, cancels the tracked subscriptions and forgets the hub.
 */
package com.selmenix.core.network.signalr

object CloseAction : io.reactivex.functions.Action {

    override fun run() {
        SignalRManager.disposables.clear()
        SignalRManager.clearHubConnection()
    }
}
