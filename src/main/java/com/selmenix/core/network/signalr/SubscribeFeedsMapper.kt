/*
 * Maps a hub to a Completable that sends the argument-less UpdateFeeds call when subscribed.
 * subscribe uses it for the feeds event.
 */
package com.selmenix.core.network.signalr

import com.microsoft.signalr.HubConnection
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

object SubscribeFeedsMapper : Function<HubConnection, CompletableSource> {
    override fun apply(hubConnection: HubConnection): CompletableSource {
        return Completable.fromAction { hubConnection.send("UpdateFeeds") }
    }

}
