package com.selmenix.race.net

import com.selmenix.core.storage.prefs.RacingPrefs
import com.selmenix.sportsbook.SportsbookApp
import okhttp3.ab

object RacingAuthHeaders {

    /** Adds the stored racing credentials as headers the request does not already carry. */
    @JvmStatic
    fun addAuthHeaders(restRequest: ab): ab {
        var requestBuilder: ab.a = restRequest.a()

        if (SportsbookApp.getContext().getSecondaryNetwork().isEnabled()) {
            val authorization = RacingPrefs.getString("racing_authorization", "").takeUnless { it.isNullOrEmpty() }
            if (authorization != null) {
                if (restRequest.a("Authorization").isNullOrEmpty()) {
                    requestBuilder = requestBuilder.b("Authorization", "Basic $authorization")
                }
            }
            val sessionID = RacingPrefs.getString("racing_session_id", "").takeUnless { it.isNullOrEmpty() }
            if (sessionID != null) {
                if (restRequest.a("sessionID").isNullOrEmpty()) {
                    requestBuilder = requestBuilder.b("sessionID", sessionID)
                }
            }

            val userName = RacingPrefs.getString("racing_user_name", "").takeUnless { it.isNullOrEmpty() }
            if (userName != null) {
                if (restRequest.a("PlayerUsername").isNullOrEmpty()) {
                    requestBuilder = requestBuilder.b("PlayerUsername", userName)
                }
            }
        }

        return requestBuilder.c()
    }
}
