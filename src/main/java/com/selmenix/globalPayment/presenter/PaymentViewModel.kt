package com.selmenix.globalPayment.presenter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.j
import androidx.databinding.k
import androidx.navigation.q
import com.selmenix.core.data.entity.Account
import com.selmenix.globalPayment.database.entity.BankAccount
import com.selmenix.globalPayment.view.DateListener
import com.selmenix.globalPayment.model.UserDetails
import java.math.BigDecimal

/**
 * State and actions for the payment screens; the observable fields are meant for data binding.
 */
interface PaymentViewModel {

    val userDetails: UserDetails

    val balance: k<BigDecimal>

    val selectedAccount: j<Account>
    val accountData: k<Account>

    val selectedBank: j<BankAccount>
    val bankData: k<BankAccount>

    val isProcessing: ObservableBoolean

    val amount: ObservableFloat
    val fee: ObservableFloat

    fun setStep(step: Int)

    fun setNavController(navController: q)

    fun setAccount(account: Account)

    fun setBank(bank: BankAccount)

    fun setDateListener(dateListener: DateListener)

    fun setFormFields(formFields: Map<String, String>)

    fun loadAccounts()

    fun validateCard()

    fun saveDetails()

    fun clearErrors()

    fun showBankList()

    fun selectBank()

    fun selectAccount()

    fun confirmPayment()

    fun cancelPayment()

    fun retryLoad()

    fun dismissDialog()
}
