/*
 * Handles updateEvent payloads from the hub. Each string is parsed once as JSON, and the same
 * element is handed to every registered listener.
 */
package com.selmenix.core.network.signalr

import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnection
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.selmenix.sportsbook.LogDispatcher

object MessageReceiver : Action1<String> {

    override fun invoke(message: String) {
        LogDispatcher.error("SignalR received JsonElement: $message")
        // Locking on the HubConnection class means this receiver delivers messages to listeners
        // one at a time.
        synchronized(HubConnection::class.java) {
            val jsonElement: JsonElement = JsonParser.parseString(message)
            SignalRManager.handlers.forEach { handler ->
                handler.onMessage(jsonElement)
            }
        }
    }
}
