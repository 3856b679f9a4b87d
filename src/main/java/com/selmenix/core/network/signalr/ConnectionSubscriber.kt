package com.selmenix.core.network.signalr

import com.c.a.n
import com.c.a.o
import io.c.ab
import io.c.ad

/**
 * Emits the hub straight away when connected; otherwise starts it and emits once start completes.
 */
object ConnectionSubscriber : ad<n> {

    override fun subscribe(emitter: ab<n>) {
        // Builds a hub when none exists, and createHubConnection stores it.
        val lazyHubConnection: n = SignalRManager.hubConnection ?: SignalRManager.createHubConnection()
        if (lazyHubConnection.b_4.c == o.CONNECTED) {
            emitter.a(lazyHubConnection)
            return
        }

        SignalRManager.disposables.a(
            lazyHubConnection.a()
                .b()
                .b(io.c.j.a_2.b())
                .a(io.c.a.b.a_2.a())
                .a(
                    io.c.e.a_2 { emitter.a(lazyHubConnection) },
                    ConsumerAdapter { throwable: Any? ->
                        emitter.a(throwable as Throwable)
                    }
                )
        )
    }
}
