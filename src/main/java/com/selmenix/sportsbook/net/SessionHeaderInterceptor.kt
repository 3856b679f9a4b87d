/*
 * Copies an OkHttp request and adds identity and session headers read from SportsPrefs, but only
 * while the app's primary network reports a logged-in user. Each value is skipped when it is null
 * or empty. A header is added only when the original request has no non-empty value for it, so
 * headers the caller already set are never replaced. When the user is logged out, the returned
 * request is an unchanged copy.
 */
package com.selmenix.sportsbook.net

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.selmenix.core.network.entity.AccountDetails
import com.selmenix.core.network.provider.MultiBetProvider
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.sportsbook.SportsbookApp
import okhttp3.Request

object SessionHeaderInterceptor {

    fun addSessionHeaders(restRequest: Request): Request {
        val builder = restRequest.newBuilder()

        if (SportsbookApp.getContext().primaryNetwork.isLoggedIn()) {

            val accountId = SportsPrefs.getAccountId().takeIf { !it.isNullOrEmpty() }
            accountId?.let {
                // The same account ID fills both AccountID and PlayerID, and the session ID below
                // fills both token and sessionID.
                if (restRequest.header("AccountID").isNullOrEmpty()) builder.header("AccountID", it)
                if (restRequest.header("PlayerID").isNullOrEmpty()) builder.header("PlayerID", it)
            }

            val sessionId = SportsPrefs.getSessionId().takeIf { !it.isNullOrEmpty() }
            sessionId?.let {
                if (restRequest.header("token").isNullOrEmpty()) builder.header("token", it)
                if (restRequest.header("sessionID").isNullOrEmpty()) builder.header("sessionID", it)
            }

            val username = SportsPrefs.getUsername().takeIf { !it.isNullOrEmpty() }
            username?.let {
                if (restRequest.header("PlayerUsername").isNullOrEmpty()) builder.header("PlayerUsername", it)
            }

            val auth = SportsPrefs.getAuthorization().takeIf { !it.isNullOrEmpty() }
            auth?.let {
                // The stored authorization value is sent with a "Basic " prefix added in front of
                // it.
                if (restRequest.header("Authorization").isNullOrEmpty()) builder.header("Authorization", "Basic $it")
            }

            val actualUsername = SportsPrefs.getActualUsername().takeIf { !it.isNullOrEmpty() }
            actualUsername?.let {
                if (restRequest.header("UserName").isNullOrEmpty()) builder.header("UserName", it)
            }

            // SalesChannel is sent only when the active apiService is a MultiBetProvider.
            if (SportsbookApp.getContext().apiService is MultiBetProvider) {
                val salesChannelString = SportsPrefs.getSalesChannel().takeIf { !it.isNullOrEmpty() }
                salesChannelString?.let {
                    if (restRequest.header("SalesChannel").isNullOrEmpty()) builder.header("SalesChannel", it)
                }
            }

            val gsonBuilder = GsonBuilder()
            gsonBuilder.serializeNulls()
            val gson = gsonBuilder.create()
            val typeToken = object : TypeToken<AccountDetails>() {}
            // The email comes from AccountDetails JSON saved under the "reqValues" preference; if
            // parsing gives null or no email, UserEmail is left unset.
            val accountDetails = gson.fromJson<AccountDetails>(
                SportsPrefs.preferences().getString("reqValues", ""), typeToken.type)
            val email = accountDetails?.email.takeIf { !it.isNullOrEmpty() }
            email?.let {
                if (restRequest.header("UserEmail").isNullOrEmpty()) builder.header("UserEmail", it)
            }
        }

        return builder.build()
    }
}
