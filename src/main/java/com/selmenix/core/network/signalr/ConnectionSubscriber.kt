/*
 * Source for a Single that yields a connected hub. It reuses the manager's hub or builds one. If
 * the hub is already connected it emits at once; otherwise it starts the hub and emits on success
 * or forwards the failure. The start subscription goes into the manager's disposables, so clearing
 * them abandons a pending start.
 */
package com.selmenix.core.network.signalr

import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionState
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

object ConnectionSubscriber : SingleOnSubscribe<HubConnection> {

    override fun subscribe(emitter: SingleEmitter<HubConnection>) {
        // Locking on the manager keeps two concurrent subscribers from each building their own
        // hub.
        val lazyHubConnection: HubConnection = synchronized(SignalRManager) { SignalRManager.hubConnection ?: SignalRManager.createHubConnection() }
        if (lazyHubConnection.connectionState == HubConnectionState.CONNECTED) {
            emitter.onSuccess(lazyHubConnection)
            return
        }

        SignalRManager.disposables.add(
            lazyHubConnection.start()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Action { emitter.onSuccess(lazyHubConnection) },
                    ConsumerAdapter { throwable: Any? ->
                        emitter.tryOnError(throwable as Throwable)
                    }
                )
        )
    }
}
