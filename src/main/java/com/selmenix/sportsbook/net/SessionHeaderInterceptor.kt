package com.selmenix.sportsbook.net

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.selmenix.core.network.entity.AccountDetails
import com.selmenix.core.network.provider.MultiBetProvider
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.sportsbook.SportsbookApp
import okhttp3.ab

object SessionHeaderInterceptor {

    fun addSessionHeaders(restRequest: ab): ab {
        val builder = restRequest.a()

        if (SportsbookApp.getContext().primaryNetwork.isActive()) {

            val accountId = SportsPrefs.getAccountId().takeIf { !it.isNullOrEmpty() }
            accountId?.let {
                if (restRequest.a("AccountID").isNullOrEmpty()) builder.b("AccountID", it)
                if (restRequest.a("PlayerID").isNullOrEmpty()) builder.b("PlayerID", it)
            }

            val sessionId = SportsPrefs.getSessionId().takeIf { !it.isNullOrEmpty() }
            sessionId?.let {
                if (restRequest.a("token").isNullOrEmpty()) builder.b("token", it)
                if (restRequest.a("sessionID").isNullOrEmpty()) builder.b("sessionID", it)
            }

            val username = SportsPrefs.getUsername().takeIf { !it.isNullOrEmpty() }
            username?.let {
                if (restRequest.a("PlayerUsername").isNullOrEmpty()) builder.b("PlayerUsername", it)
            }

            val auth = SportsPrefs.getAuthorization().takeIf { !it.isNullOrEmpty() }
            auth?.let {
                if (restRequest.a("Authorization").isNullOrEmpty()) builder.b("Authorization", "Basic $it")
            }

            val actualUsername = SportsPrefs.getActualUsername().takeIf { !it.isNullOrEmpty() }
            actualUsername?.let {
                if (restRequest.a("UserName").isNullOrEmpty()) builder.b("UserName", it)
            }

            if (SportsbookApp.getContext().apiService() is MultiBetProvider) {
                val salesChannelString = SportsPrefs.getSalesChannel().takeIf { !it.isNullOrEmpty() }
                salesChannelString?.let {
                    if (restRequest.a("SalesChannel").isNullOrEmpty()) builder.b("SalesChannel", it)
                }
            }

            val gsonBuilder = GsonBuilder()
            gsonBuilder.b = true
            val gson = gsonBuilder.a()
            val typeToken = object : TypeToken<AccountDetails>() {}
            val accountDetails = gson.a<AccountDetails>(
                SportsPrefs.preferences().getString("reqValues", ""), typeToken.type)
            val email = accountDetails?.email.takeIf { !it.isNullOrEmpty() }
            email?.let {
                if (restRequest.a("UserEmail").isNullOrEmpty()) builder.b("UserEmail", it)
            }
        }

        return builder.c()
    }
}
