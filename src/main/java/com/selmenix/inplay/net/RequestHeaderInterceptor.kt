package com.selmenix.inplay.net

import com.selmenix.core.network.provider.MultiBetProvider
import com.selmenix.core.storage.prefs.SessionSettings
import com.selmenix.sportsbook.SportsbookApp
import okhttp3.ab

object RequestHeaderInterceptor {

	/** while a session is active, adds the stored session values as headers the request doesn't carry yet */
	@JvmStatic
	fun addAuthHeaders(restRequest: ab): ab {
		var request = restRequest.a()
		// Without an active session the request passes through with no headers added.
		if (SportsbookApp.getContext().networkingContract.isSessionActive) {
			// Null or empty stored values are skipped, so no header is ever set to an empty value.
			SessionSettings.getAccountId()?.takeIf { it.isNotEmpty() }?.let { accountId ->
				if (restRequest.a("AccountID").isNullOrEmpty()) {
					request = request.b("AccountID", accountId)
				}
				if (restRequest.a("PlayerID").isNullOrEmpty()) {
					// The account id fills both AccountID and PlayerID.
					request = request.b("PlayerID", accountId)
				}
			}
			SessionSettings.getToken()?.takeIf { it.isNotEmpty() }?.let { token ->
				if (restRequest.a("token").isNullOrEmpty()) {
					request = request.b("token", token)
				}
				if (restRequest.a("sessionID").isNullOrEmpty()) {
					// The token fills both token and sessionID.
					request = request.b("sessionID", token)
				}
			}
			SessionSettings.getPlayerUsername()?.takeIf { it.isNotEmpty() }?.let { playerUsername ->
				if (restRequest.a("PlayerUsername").isNullOrEmpty()) {
					request = request.b("PlayerUsername", playerUsername)
				}
			}
			SessionSettings.getAuthorization()?.takeIf { it.isNotEmpty() }?.let { authorization ->
				if (restRequest.a("Authorization").isNullOrEmpty()) {
					// The stored value is sent after a "Basic " prefix.
					request = request.b("Authorization", "Basic $authorization")
				}
			}
			SessionSettings.getUserName()?.takeIf { it.isNotEmpty() }?.let { userName ->
				if (restRequest.a("UserName").isNullOrEmpty()) {
					request = request.b("UserName", userName)
				}
			}
			SessionSettings.getHostPlayerId()?.takeIf { it.isNotEmpty() }?.let { hostPlayerId ->
				if (restRequest.a("HostPlayerID").isNullOrEmpty()) {
					request = request.b("HostPlayerID", hostPlayerId)
				}
			}
			// The sales channel headers are added only for multibet providers.
			if (SportsbookApp.getContext().apiService is MultiBetProvider) {
				SessionSettings.getSalesChannel()?.takeIf { it.isNotEmpty() }?.let { salesChannel ->
					if (restRequest.a("SalesChannel").isNullOrEmpty()) {
						request = request.b("SalesChannel", salesChannel)
					}
				}
				SessionSettings.getSalesChannel2()?.takeIf { it.isNotEmpty() }?.let { salesChannel2 ->
					if (restRequest.a("SalesChannel2").isNullOrEmpty()) {
						request = request.b("SalesChannel2", salesChannel2)
					}
				}
			}
			// The email fills UserEmail and also PlayerUsername when the incoming request had no
			// PlayerUsername.
			SessionSettings.getAccountDetails()?.email?.takeIf { it.isNotEmpty() }?.let { userEmail ->
				if (restRequest.a("UserEmail").isNullOrEmpty()) {
					request = request.b("UserEmail", userEmail)
				}
				if (restRequest.a("PlayerUsername").isNullOrEmpty()) {
					request = request.b("PlayerUsername", userEmail)
				}
			}
		}
		return request.c()
	}

}
