/*
 * Copies stored racing session values into outgoing OkHttp requests; RacingAuthInterceptor calls
 * it for matching hosts. Nothing is added unless the secondary network reports a logged-in user.
 * Each of the three stored values is added only when it is non-empty and the request has no
 * non-empty header of that name, so headers set by the caller win.
 */
package com.selmenix.race.net

import com.selmenix.core.storage.prefs.RacingPrefs
import com.selmenix.sportsbook.SportsbookApp
import okhttp3.Request

object RacingAuthHeaders {

    /** Adds the stored racing credentials as headers the request does not already carry. */
    @JvmStatic
    fun addAuthHeaders(restRequest: Request): Request {
        var requestBuilder: Request.Builder = restRequest.newBuilder()

        if (SportsbookApp.getContext().getSecondaryNetwork().isLoggedIn()) {
            // takeUnless turns an empty stored string into null, so one null check covers both a
            // missing value and an empty one.
            val authorization = RacingPrefs.getString("racing_authorization", "").takeUnless { it.isNullOrEmpty() }
            if (authorization != null) {
                if (restRequest.header("Authorization").isNullOrEmpty()) {
                    // header() replaces an existing header of the same name, such as an empty
                    // Authorization. A stored value abc is sent as "Basic abc".
                    requestBuilder = requestBuilder.header("Authorization", "Basic $authorization")
                }
            }
            val sessionID = RacingPrefs.getString("racing_session_id", "").takeUnless { it.isNullOrEmpty() }
            if (sessionID != null) {
                if (restRequest.header("sessionID").isNullOrEmpty()) {
                    requestBuilder = requestBuilder.header("sessionID", sessionID)
                }
            }

            val userName = RacingPrefs.getString("racing_user_name", "").takeUnless { it.isNullOrEmpty() }
            if (userName != null) {
                if (restRequest.header("PlayerUsername").isNullOrEmpty()) {
                    requestBuilder = requestBuilder.header("PlayerUsername", userName)
                }
            }
        }

        // When the user is not logged in, an unchanged copy of the request is returned.
        return requestBuilder.build()
    }
}
