package com.selmenix.core.network.connection

import io.c.b_2

interface ConnectionManager {

    fun login(username: String, password: String, token: String): b_2

    fun addListener(listener: RaceSessionListener)

    /**
     * Channel subscriptions are by name; calling unsubscribe with the same string reverses them.
     */
    fun subscribe(channel: String)

    fun removeListener(listener: RaceSessionListener)

    fun unsubscribe(channel: String)

    val isConnected: Boolean

    val subscription: io.c.b.b

    fun disconnect()
}
