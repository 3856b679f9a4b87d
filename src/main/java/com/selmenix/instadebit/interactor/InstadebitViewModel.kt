package com.selmenix.instadebit.interactor

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.navigation.NavDirections
import java.math.BigDecimal

/**
 * What the Instadebit screens and their bindings call on the presenter: the amount, the loading
 * flag, the help links, the deposit and confirmation requests and their release.
 */
interface InstadebitViewModel {
    val totalAmount: ObservableField<BigDecimal>
    val loading: ObservableBoolean

    fun setAmount(amount: Int)

    fun openFaq()

    fun callSupport()

    fun emailSupport()

    fun goBack()

    fun navigate(navDirections: NavDirections)

    fun confirmTransaction(merchantTransactionNumber: String)

    fun deposit()

    fun fetchInstadebitData()

    fun dispose()
}
