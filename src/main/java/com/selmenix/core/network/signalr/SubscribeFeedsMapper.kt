package com.selmenix.core.network.signalr

import com.c.a.n
import io.c.e.h
import io.c.f_2

/**
 * Maps the hub to the "UpdateFeeds" hub method call.
 */
object SubscribeFeedsMapper : h<n, f_2> {
    override fun apply(hubConnection: n): f_2 {
        return hubConnection.a("UpdateFeeds") as f_2
    }

}
