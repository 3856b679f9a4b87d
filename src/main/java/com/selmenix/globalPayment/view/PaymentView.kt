/*
 * Contract for payment screens: navigation, loading and dialog states, messages, errors and
 * account display. It also exposes its PaymentViewModel, its context, its layout resource and
 * string lookup.
 */
package com.selmenix.globalPayment.view

import android.content.Context
import androidx.navigation.NavDirections
import com.selmenix.core.data.entity.Account
import com.selmenix.globalPayment.presenter.PaymentViewModel

interface PaymentView {
    fun getString(resId: Int): String
    fun navigate(navController: NavDirections)
    fun showLoading()
    fun hideLoading()
    fun showDialog(message: String)
    fun showMessage(message: String)
    fun showAccount(account: Account)
    fun showError(error: Throwable)
    val context: Context
    val layoutRes: Int
    val presenter: PaymentViewModel
}
