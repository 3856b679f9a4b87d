/*
 * Copies a request and fills in the Authorization and sessionID headers from the fantasy manager.
 * It does this only while the device is online, and only for headers the request lacks or has
 * empty.
 */
package com.selmenix.fantasy.api

import com.selmenix.core.util.CoreUtils
import com.selmenix.sportsbook.SportsbookApp
import okhttp3.Request

object SessionHeaders {

    @JvmStatic
    fun withAuthHeaders(restRequest: Request): Request {
        val app = SportsbookApp.getContext()

        var requestBuilder: Request.Builder = restRequest.newBuilder()

        // When offline, the copy is returned unchanged and no auth headers are added.
        if (!CoreUtils.isNetworkConnected(app)) {
            return requestBuilder.build()
        }

        val app2 = SportsbookApp.getContext()
        val accountHandler = app2.fantasyManager

        if (restRequest.header("Authorization").isNullOrEmpty()) {
            // The token is sent with a Basic prefix, and an existing non-empty header is kept as
            // it is.
            requestBuilder = requestBuilder.header("Authorization", "Basic ${accountHandler.getAuthToken()}")
        }

        if (restRequest.header("sessionID").isNullOrEmpty()) {
            requestBuilder = requestBuilder.header("sessionID", accountHandler.token)
        }

        return requestBuilder.build()
    }
}
