/*
 * Holds the app's SignalR hub connection. Callers set the address with connect, register
 * MessageListener instances for incoming messages, and subscribe or unsubscribe named events. Each
 * request runs through a Single that builds or starts the hub on demand. drainPendingEvents
 * unsubscribes whatever is still pending and then stops the hub; the stop handlers then drop the
 * hub, so the next request builds a new one.
 */
package com.selmenix.core.network.signalr

import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import com.selmenix.empty
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList

object SignalRManager {

    /**
     * Null until createHubConnection builds a hub; only this object sets it, and
     * clearHubConnection resets it.
     */
    var hubConnection: HubConnection? = null
        private set
    /**
     * Copy-on-write, so MessageReceiver can iterate while listeners are added or removed
     * elsewhere.
     */
    val handlers: CopyOnWriteArrayList<MessageListener> = CopyOnWriteArrayList<MessageListener>()
    private val pendingEvents = mutableListOf<String>()
    internal val disposables = CompositeDisposable()
    private var url: String? = String.empty()

    /**
     * Calls completion on the main thread once the hub is connected. A start failure is only
     * logged by StartErrorLogger, and completion is not called.
     */
    @Synchronized
    fun connect(url: String, completion: () -> Unit) {
        // A hub kept for another address (the other module's, one whose start failed or whose stop
        // is still under way) is stopped and dropped, so each module's hub connects to its own.
        if (url != SignalRManager.url) {
            // The old stop runs fire-and-forget with its errors swallowed, and the reference is
            // dropped at once so the next Single builds a hub for the new address.
            hubConnection?.stop()?.onErrorComplete()?.subscribe()
            clearHubConnection()
        }
        SignalRManager.url = url
        disposables.clear()
        disposables.add(
            createConnectionSingle()
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CompletionCallback(completion), StartErrorLogger)
        )
    }

    /**
     * Does nothing without a connected hub; otherwise it unsubscribes every pending event, then
     * stops the hub.
     */
    @JvmStatic
    fun drainPendingEvents() {
        // The hub is re-checked on each pass. For example, pending [A, UpdateFeeds] sends two
        // unsubscribe requests, the next pass finds the list empty, and the stop is issued.
        while (true) {
            val hubConnection = hubConnection ?: return
            if (hubConnection.connectionState != HubConnectionState.CONNECTED) return

            if (pendingEvents.isEmpty()) {
                // onErrorComplete turns a failed stop into completion, so CloseAction does the
                // cleanup either way.
                disposables.add(
                    hubConnection.stop()
                        .onErrorComplete()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CloseAction, CloseErrorHandler)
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

    /**
     * A repeat call for an event that is already pending sends nothing. Send failures are
     * swallowed by onErrorComplete.
     */
    @JvmStatic
    fun subscribe(event: String) {
        val alreadySubscribedEvent = pendingEvents.firstOrNull { pendingEvent -> pendingEvent == event }
        if (alreadySubscribedEvent == null) {
            // Added before the send, so drainPendingEvents unsubscribes it even if the send has
            // not finished.
            pendingEvents.add(event)

            // The feeds event goes through its own hub method.
            if (event == "UpdateFeeds") {
                disposables.add(
                    createConnectionSingle().flatMapCompletable(SubscribeFeedsMapper).onErrorComplete()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                )
            } else {
                disposables.add(
                    createConnectionSingle().flatMapCompletable(Function<HubConnection, CompletableSource> { hubConnection -> Completable.fromAction { hubConnection.send("SubscribeEventSimplified", event) } })
                        .onErrorComplete()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                )
            }
        }
    }

    /**
     * Removes the event from the pending list if it is there, but sends the hub unsubscription in
     * every case, even for names never subscribed.
     */
    @JvmStatic
    fun unsubscribe(event: String) {
        val subscribedEvent = pendingEvents.firstOrNull { pendingEvent -> pendingEvent == event }
        if (subscribedEvent != null) {
            pendingEvents.remove(subscribedEvent)
        }

        // The feeds event goes through its own hub method.
        if (event == "UpdateFeeds") {
            disposables.add(
                createConnectionSingle().flatMapCompletable(UnsubscribeFeedsMapper).onErrorComplete()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        } else {
            disposables.add(
                createConnectionSingle().flatMapCompletable(Function<HubConnection, CompletableSource> { hubConnection -> Completable.fromAction { hubConnection.send("UnsubscribeEventSimplified", event) } })
                    .onErrorComplete()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        }
    }

    /**
     * Single.create runs ConnectionSubscriber on each subscription, so every chain checks the hub
     * state afresh.
     */
    private fun createConnectionSingle(): Single<HubConnection> {
        return Single.create(ConnectionSubscriber)
    }

    /**
     * Called under the manager's lock from ConnectionSubscriber. It stores the new hub as
     * hubConnection; the exception thrown for a missing address ends that Single with an error.
     */
    fun createHubConnection(): HubConnection {
        val currentUrl = url
        if (currentUrl.isNullOrEmpty()) {
            throw IllegalArgumentException("A valid url is required.")
        }

        // SignalR 1.0.0 makes its own HTTP client, so DebugLoggingSetup has no builder to add to.
        return HubConnectionBuilder.create(currentUrl).build().apply {
            // Payloads arrive as raw strings, and MessageReceiver does the JSON parsing.
            on("updateEvent", MessageReceiver, String::class.java)
            onClosed(ClosedLogger)
        }.also { newHubConnection -> hubConnection = newHubConnection }
    }
}
