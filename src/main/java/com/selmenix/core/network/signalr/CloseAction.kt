package com.selmenix.core.network.signalr

/**
 * After a clean stop, cancels pending work and forgets the hub, so the next call builds a fresh
 * one.
 */
object CloseAction : io.c.e.a_2 {

    override fun run() {
        SignalRManager.disposables.a()
        SignalRManager.clearHubConnection()
    }
}
