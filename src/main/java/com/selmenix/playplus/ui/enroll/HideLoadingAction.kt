/*
 * An Rx Action that clears the view model's loading flag; acceptTerms runs it from doFinally.
 */
package com.selmenix.playplus.ui.enroll

import io.reactivex.functions.Action

class HideLoadingAction(private val viewModel: EnrollViewModel) : Action {
    override fun run() {
        viewModel.loadingState.isLoading = false
    }
}
