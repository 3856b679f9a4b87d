/*
 * Lists the screen operations the presenter calls into: navigation, error display, opening URLs or
 * URIs, finishing and going back, plus the exposed presenter.
 */
package com.selmenix.instadebit.view

import androidx.navigation.NavDirections
import com.selmenix.instadebit.interactor.InstadebitViewModel

interface DepositView {
    fun navigate(navDirections: NavDirections)

    fun showError(throwable: Throwable)

    fun openUrl(url: String)

    fun launchUri(uri: String)

    fun finish()

    val presenter: InstadebitViewModel

    fun goBack()
}
