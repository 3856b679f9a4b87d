/*
 * Sets out the contract for the payment flow's view model. It exposes observable state for user
 * details, balance, account and bank choices, a processing flag, amount and fee. Setter methods
 * take navigation, selections, a date listener and form input. The other calls load or retry data,
 * validate and save, move between selection steps, confirm or cancel the payment, clear errors,
 * dismiss a dialog and dispose at the end.
 */
package com.selmenix.globalPayment.presenter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.navigation.NavDirections
import com.selmenix.core.data.entity.Account
import com.selmenix.globalPayment.database.entity.BankAccount
import com.selmenix.globalPayment.view.DateListener
import com.selmenix.globalPayment.model.UserDetails
import java.math.BigDecimal

interface PaymentViewModel {

    val userDetails: UserDetails

    val balance: ObservableField<BigDecimal>

    val selectedAccount: ObservableList<Account>
    val accountData: ObservableField<Account>

    val selectedBank: ObservableList<BankAccount>
    val bankData: ObservableField<BankAccount>

    val isProcessing: ObservableBoolean

    val amount: ObservableFloat
    val fee: ObservableFloat

    fun setStep(step: Int)

    fun setNavController(navController: NavDirections)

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

    fun dispose()
}
