/*
 * Runs the deposit step of the payment flow, with its settings and labels supplied by
 * DepositPaymentConfig passed to the base class. loadAccounts gathers the destination account,
 * payer names, amount and last four SSN digits, checks the digits with SsnStore, then debits the
 * account through PlayPlusRepository. TransactionIdMapper turns the response into a transaction
 * id, which is posted as NavigateToPaymentSucceed on viewState. Failures are posted to errors. The
 * shared isLoading flag is on while the request runs.
 */
package com.selmenix.playplus.ui.payment.deposit

import android.content.Context
import com.selmenix.core.data.AnalyticsEvent
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.inject.wallet.SsnStore
import com.selmenix.core.ui.navigation.NavigateToDialog
import com.selmenix.core.util.CoreUtils
import com.selmenix.playplus.data.PaymentType
import com.selmenix.playplus.inject.repository.PlayerRepository
import com.selmenix.playplus.network.PlayPlusRepository
import com.selmenix.playplus.network.response.TokenResponse
import com.selmenix.playplus.ui.payment.BasePaymentViewModel
import com.selmenix.playplus.ui.payment.navigation.NavigateToPaymentSucceed
import com.selmenix.sportsbook.net.FirebaseTracker
import com.selmenix.sportsbook.settings.SightlineSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Payment Module for deposit.
 * This class handles view events by converting them to network requests, as well as feeding data into views.
 */
class DepositViewModel(
    context: Context,
    repository: PlayerRepository,
    private val service: PlayPlusRepository,
    private val ssnManager: SsnStore
) : BasePaymentViewModel(context, service, repository, DepositPaymentConfig(context)) {

    /**
     * Returns PaymentType.DEPOSIT to BasePaymentViewModel.
     */
    override fun getPaymentType(): PaymentType = PaymentType.DEPOSIT

    /**
     * Despite its name, this starts the deposit request. If the account is missing or not
     * enrolled, or any name, amount or SSN value is null, it returns without a request or a
     * message.
     */
    override fun loadAccounts() {
        val selectedAccount = uiModel.toAccount ?: return
        if (!selectedAccount.isEnrolledInSightline) return
        val firstName = paymentInfo?.firstName ?: return
        val lastName = paymentInfo?.lastName ?: return
        val amount = uiModel.totalAmount ?: return
        val ssn = uiModel.last4DigitOfSSN ?: return

        // Only a failed SSN check reaches the user, as the dialog in the else branch.
        if (ssnManager.checkSsn(ssn)) {
            // The subscription is kept in the shared disposables. The amount is sent with
            // toPlainString, so a value like 1E+3 goes out as "1000". map runs on the io thread
            // and the callbacks run on the main thread. isLoading is reset after either outcome.
            disposables.add(
                service.debitAccount(selectedAccount, firstName, lastName, amount.toPlainString(), ssn)
                    .subscribeOn(Schedulers.io())
                    .map(TransactionIdMapper.instance)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { uiModel.isLoading = true }
                    .doAfterTerminate { uiModel.isLoading = false }
                    .subscribe({ transactionId ->
                        AnalyticsEvent<String>()
                            .put("option", SightlineSettings.clientDisplayName!!)
                            .put("module", selectedAccount.toString())
                            .put("amount", CoreUtils.formatAmount(amount.toDouble()))
                            .also {
                                FirebaseTracker.logScreen("deposit_success")
                            }
                        // The id here is the response body returned by TransactionIdMapper.
                        viewState.postValue(NavigateToPaymentSucceed(transactionId))
                    }, { error ->
                        AnalyticsEvent<String>()
                            .put("option", SightlineSettings.clientDisplayName!!)
                            .put("module", selectedAccount.toString())
                            .put("errorMessage", error.localizedMessage ?: "Unknown error has occured")
                            .also {
                                FirebaseTracker.logScreen("deposit_failure")
                            }
                        // Failures from the network call and from TransactionIdMapper both end up
                        // here.
                        errors.postValue(error)
                    })
            )
        } else {
            viewState.postValue(NavigateToDialog("Error", "Please verify your SSN!"))
        }
    }

    /**
     * A failure response becomes an ApiErrorException that carries the server error. A missing
     * data or body falls through to the IllegalArgumentException.
     */
    private class TransactionIdMapper : Function<TokenResponse, String> {
        override fun apply(response: TokenResponse): String {
            when {
                response.isFailure() -> throw ApiErrorException(response.toError())
                else -> response.data?.responseBody?.let { return it }
            }
            throw IllegalArgumentException("TransactionId is missing")
        }

        companion object {
            /**
             * The mapper holds no state, so one shared instance is reused.
             */
            val instance = TransactionIdMapper()
        }
    }
}
