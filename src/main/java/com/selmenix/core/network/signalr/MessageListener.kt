/*
 * Receiver for each parsed hub message, registered through the manager's handler list.
 */
package com.selmenix.core.network.signalr

import com.google.gson.JsonElement

interface MessageListener {
    fun onMessage(message: JsonElement?)
}
