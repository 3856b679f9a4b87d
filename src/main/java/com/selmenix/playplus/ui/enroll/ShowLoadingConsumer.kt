/*
 * A Consumer that sets the view model's loading flag whatever it receives; acceptTerms runs it on
 * subscribe.
 */
package com.selmenix.playplus.ui.enroll

import io.reactivex.functions.Consumer

class ShowLoadingConsumer(private val viewModel: EnrollViewModel) : Consumer<Any> {
    override fun accept(t: Any?) {
        viewModel.loadingState.isLoading = true
    }
}
