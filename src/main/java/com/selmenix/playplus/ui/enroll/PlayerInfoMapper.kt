/*
 * Casts each item to a PlayerInfoResponse and returns the result of the repository's
 * savePlayerInfo for its response body, which may be null; acceptTerms then treats that result as
 * a CompletableSource.
 */
package com.selmenix.playplus.ui.enroll

import com.selmenix.playplus.network.response.PlayerInfoResponse
import io.reactivex.functions.Function

class PlayerInfoMapper(private val viewModel: EnrollViewModel) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val playerInfoResponse = t as PlayerInfoResponse
        return viewModel.repository.savePlayerInfo(playerInfoResponse.data?.responseBody)
    }
}
