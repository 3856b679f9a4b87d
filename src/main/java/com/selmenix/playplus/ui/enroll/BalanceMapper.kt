/*
 * Casts each emitted item to a DoubleResponse and passes its response body, which may be null, to
 * the view model repository's setBalance, returning that call's result unchanged.
 */
package com.selmenix.playplus.ui.enroll

import com.selmenix.playplus.network.response.DoubleResponse
import io.reactivex.functions.Function

class BalanceMapper(private val viewModel: EnrollViewModel) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val balanceResponse = t as DoubleResponse
        return viewModel.repository.setBalance(balanceResponse.data?.responseBody)
    }
}
