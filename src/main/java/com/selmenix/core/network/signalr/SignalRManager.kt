package com.selmenix.core.network.signalr

import com.c.a.n
import com.c.a.o
import com.selmenix.empty
import io.c.e.h
import io.c.f_2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps one hub connection for the app, tracks subscribed events, and fans incoming messages out
 * to the registered handlers.
 */
object SignalRManager {

    /**
     * Set only by createHubConnection and cleared when a close completes or fails.
     */
    var hubConnection: n? = null
        private set
    /**
     * Copy-on-write, so handlers can be added or removed while a message is being delivered
     * without disturbing that iteration.
     */
    val handlers: CopyOnWriteArrayList<MessageListener> = CopyOnWriteArrayList<MessageListener>()
    /**
     * Event names in subscription order; subscribe never adds a name already present.
     */
    private val pendingEvents = mutableListOf<String>()
    internal val disposables = io.c.b.a_2()
    private var url: String? = String.empty()

    @Synchronized
    fun connect(url: String, completion: () -> Unit) {
        // Stored before the connection is built, because createHubConnection reads it and throws
        // on null or empty.
        SignalRManager.url = url
        // Drops any start or subscription still in flight before starting a new one.
        disposables.a()
        disposables.a(
            createConnectionSingle()
                .V_()
                .b(io.c.j.a_2.b())
                .a(io.c.a.b.a_2.a())
                .a(CompletionCallback(completion), StartErrorLogger)
        )
    }

    /**
     * Unsubscribes every tracked event, then stops the hub. Does nothing unless a hub exists and
     * is connected.
     */
    @JvmStatic
    fun drainPendingEvents() {
        while (true) {
            val hubConnection = hubConnection ?: return
            // A hub that is not connected cannot take unsubscribe calls, so nothing is drained.
            if (hubConnection.b_4.c != o.CONNECTED) return

            // Only an empty list leads to stopping the hub, so every unsubscribe is sent first.
            if (pendingEvents.isEmpty()) {
                disposables.a(
                    hubConnection.a(null)
                        .b()
                        .b(io.c.j.a_2.b())
                        .a(io.c.a.b.a_2.a())
                        .a(CloseAction, CloseErrorHandler)
                )

                return
            }

            // Each unsubscribe removes its event, so this empties the list before the connection is closed.
            do {
                unsubscribe(pendingEvents.first())
            } while (pendingEvents.size > 0)
        }
    }

    fun clearHubConnection() {
        hubConnection = null
    }

    @JvmStatic
    fun addHandler(handler: MessageListener) {
        handlers.addIfAbsent(handler)
    }

    @JvmStatic
    fun removeHandler(handler: MessageListener) {
        handlers.remove(handler)
    }

    @JvmStatic
    fun subscribe(event: String) {
        // A second subscribe for the same name sends nothing to the hub.
        val alreadySubscribedEvent = pendingEvents.firstOrNull { pendingEvent -> pendingEvent == event }
        if (alreadySubscribedEvent == null) {
            pendingEvents.add(event)

            // The feeds event goes through its own hub method.
            if (event == "UpdateFeeds") {
                disposables.a(
                    createConnectionSingle().b(SubscribeFeedsMapper).b()
                        .b(io.c.j.a_2.b())
                        .a(io.c.a.b.a_2.a())
                        .c()
                )
            } else {
                disposables.a(
                    createConnectionSingle().b(h<n, f_2> { hubConnection -> hubConnection.a("SubscribeEventSimplified", event) as f_2 })
                        .b()
                        .b(io.c.j.a_2.b())
                        .a(io.c.a.b.a_2.a())
                        .c()
                )
            }
        }
    }

    @JvmStatic
    fun unsubscribe(event: String) {
        val subscribedEvent = pendingEvents.firstOrNull { pendingEvent -> pendingEvent == event }
        // The hub call below is sent even if the event was not tracked.
        if (subscribedEvent != null) {
            pendingEvents.remove(subscribedEvent)
        }

        // The feeds event goes through its own hub method.
        if (event == "UpdateFeeds") {
            disposables.a(
                createConnectionSingle().b(UnsubscribeFeedsMapper).b()
                    .b(io.c.j.a_2.b())
                    .a(io.c.a.b.a_2.a())
                    .c()
            )
        } else {
            disposables.a(
                createConnectionSingle().b(h<n, f_2> { hubConnection -> hubConnection.a("UnsubscribeEventSimplified", event) as f_2 })
                    .b()
                    .b(io.c.j.a_2.b())
                    .a(io.c.a.b.a_2.a())
                    .c()
            )
        }
    }

    /**
     * Each subscription yields the current hub, creating and starting it when needed.
     */
    private fun createConnectionSingle(): io.c.aa<n> {
        return io.c.aa.a(ConnectionSubscriber)
    }

    fun createHubConnection(): n {
        val currentUrl = url
        // An empty url counts as missing, so a hub is never built before connect sets one.
        if (currentUrl.isNullOrEmpty()) {
            throw IllegalArgumentException("A valid url is required.")
        }

        val builder = com.c.a.k(currentUrl).apply {
            j = DebugLoggingSetup
        }

        // Builds the connection from the builder's settings.
        return n(builder.a, builder.b, builder.e, builder.c, builder.d, builder.f, builder.g, builder.h, builder.i, builder.j).apply {
            // Every "updateEvent" message arrives as a raw string and goes to MessageReceiver.
            a("updateEvent", MessageReceiver, String::class.java)
            // The close listener list may be null, so it is created before the logger is added.
            if (a == null) {
                a = ArrayList()
            }
            a.add(ClosedLogger)
        }.also { newHubConnection -> hubConnection = newHubConnection }
    }
}
