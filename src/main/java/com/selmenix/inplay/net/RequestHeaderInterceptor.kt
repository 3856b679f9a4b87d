/*
 * Builds a copy of an outgoing OkHttp request with session headers read from SessionSettings, but
 * only while the primary network reports a login. Null or empty stored values are skipped, and the
 * two sales-channel headers are added only when the api service is a MultiBetProvider.
 */
package com.selmenix.inplay.net

import com.selmenix.core.network.provider.MultiBetProvider
import com.selmenix.core.storage.prefs.SessionSettings
import com.selmenix.sportsbook.SportsbookApp
import okhttp3.Request

object RequestHeaderInterceptor {

	/** while a session is active, adds the stored session values as headers the request doesn't carry yet */
	@JvmStatic
	fun addAuthHeaders(restRequest: Request): Request {
		// Each presence check reads restRequest, the untouched original, so a header set earlier
		// in this method still counts as absent.
		var request = restRequest.newBuilder()
		if (SportsbookApp.getContext().primaryNetwork.isLoggedIn()) {
			// One stored account id fills both AccountID and PlayerID.
			SessionSettings.accountId?.takeIf { it.isNotEmpty() }?.let { accountId ->
				if (restRequest.header("AccountID").isNullOrEmpty()) {
					request = request.header("AccountID", accountId)
				}
				if (restRequest.header("PlayerID").isNullOrEmpty()) {
					request = request.header("PlayerID", accountId)
				}
			}
			// One stored session id fills both token and sessionID.
			SessionSettings.sessionId?.takeIf { it.isNotEmpty() }?.let { token ->
				if (restRequest.header("token").isNullOrEmpty()) {
					request = request.header("token", token)
				}
				if (restRequest.header("sessionID").isNullOrEmpty()) {
					request = request.header("sessionID", token)
				}
			}
			SessionSettings.username?.takeIf { it.isNotEmpty() }?.let { playerUsername ->
				if (restRequest.header("PlayerUsername").isNullOrEmpty()) {
					request = request.header("PlayerUsername", playerUsername)
				}
			}
			SessionSettings.authorization?.takeIf { it.isNotEmpty() }?.let { authorization ->
				if (restRequest.header("Authorization").isNullOrEmpty()) {
					// The stored value is prefixed, so "abc" is sent as "Basic abc".
					request = request.header("Authorization", "Basic $authorization")
				}
			}
			SessionSettings.actualUsername?.takeIf { it.isNotEmpty() }?.let { userName ->
				if (restRequest.header("UserName").isNullOrEmpty()) {
					request = request.header("UserName", userName)
				}
			}
			SessionSettings.userId?.takeIf { it.isNotEmpty() }?.let { hostPlayerId ->
				if (restRequest.header("HostPlayerID").isNullOrEmpty()) {
					request = request.header("HostPlayerID", hostPlayerId)
				}
			}
			if (SportsbookApp.getContext().apiService is MultiBetProvider) {
				SessionSettings.salesChannel?.takeIf { it.isNotEmpty() }?.let { salesChannel ->
					if (restRequest.header("SalesChannel").isNullOrEmpty()) {
						request = request.header("SalesChannel", salesChannel)
					}
				}
				SessionSettings.salesChannel2?.takeIf { it.isNotEmpty() }?.let { salesChannel2 ->
					if (restRequest.header("SalesChannel2").isNullOrEmpty()) {
						request = request.header("SalesChannel2", salesChannel2)
					}
				}
			}
			SessionSettings.requestValues?.email?.takeIf { it.isNotEmpty() }?.let { userEmail ->
				if (restRequest.header("UserEmail").isNullOrEmpty()) {
					request = request.header("UserEmail", userEmail)
				}
				// Because header() replaces existing values, an email here overwrites a
				// PlayerUsername already set from username above.
				if (restRequest.header("PlayerUsername").isNullOrEmpty()) {
					request = request.header("PlayerUsername", userEmail)
				}
			}
		}
		// When no one is logged in, the copy carries only the original headers.
		return request.build()
	}

}
