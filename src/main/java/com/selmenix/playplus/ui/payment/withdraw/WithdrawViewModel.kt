/*
 * Performs a withdrawal as a single credit call on the source account and reports the resulting
 * transaction id or an error. loadAccounts does nothing unless the source account exists and is
 * enrolled and the name and amount are present. No destination or SSN is checked. The request runs
 * on the io scheduler, results are observed on the main thread, and the loading flag is set around
 * the call. Success and failure each log a screen event before posting navigation or the error.
 */
package com.selmenix.playplus.ui.payment.withdraw

import android.content.Context
import com.selmenix.core.data.AnalyticsEvent
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.util.CoreUtils
import com.selmenix.playplus.data.PaymentType
import com.selmenix.playplus.inject.repository.PlayerRepository
import com.selmenix.playplus.network.PlayPlusRepository
import com.selmenix.playplus.network.response.StringResponse
import com.selmenix.playplus.ui.payment.BasePaymentViewModel
import com.selmenix.playplus.ui.payment.navigation.NavigateToPaymentSucceed
import com.selmenix.sportsbook.net.FirebaseTracker
import com.selmenix.sportsbook.settings.SightlineSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class WithdrawViewModel(context: Context,
                        repository: PlayerRepository,
                        private val service: PlayPlusRepository)
    : BasePaymentViewModel(context, service, repository, ContinueWithdrawTitle(context)) {

    override fun getPaymentType(): PaymentType = PaymentType.WITHDRAW

    override fun loadAccounts() {
        // Each guard below returns without posting any state or error.
        val fromAccount = uiModel.fromAccount ?: return
        if (!fromAccount.isEnrolledInSightline) return

        val firstName = paymentInfo?.firstName ?: return
        val lastName = paymentInfo?.lastName ?: return
        val amount = uiModel.totalAmount ?: return


        // toPlainString avoids exponent notation, so 1E+2 is sent as "100". TransactionIdExtractor
        // converts the response into an id or an error before the switch to the main thread.
        disposables.add(service.creditAccount(fromAccount, firstName, lastName, amount.toPlainString())
                        .subscribeOn(Schedulers.io())
                        .map(TransactionIdExtractor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { uiModel.isLoading = true }
                        .doFinally { uiModel.isLoading = false }
                        .subscribe({
                            val params = AnalyticsEvent<String>()
                                    .addEntry("option", SightlineSettings.clientDisplayName!!)
                                    .addEntry("module", fromAccount.toString())
                                    .addEntry("amount", CoreUtils.formatAmount(amount.toDouble()))

                            // Logs the success screen, then navigates with the transaction id.
                            FirebaseTracker.logScreen("withdraw_success")

                            viewState.postValue(NavigateToPaymentSucceed(it))
                        }, {
                            val params = AnalyticsEvent<String>()
                                    .addEntry("option", SightlineSettings.clientDisplayName!!)
                                    .addEntry("module", fromAccount.toString())
                                    .addEntry("errorMessage", it.localizedMessage ?: "Unknown error has occured")

                            FirebaseTracker.logScreen("withdraw_failure")

                            // postValue lets the failure be posted to errors from any thread.
                            errors.postValue(it)
                        })
        )
    }

    /**
     * Maps a StringResponse to its transaction id. A failure response throws ApiErrorException,
     * and a missing responseBody throws IllegalArgumentException; both reach the error lambda.
     */
    private class TransactionIdExtractor : Function<StringResponse, String> {
        override fun apply(resp: StringResponse): String {
            if (resp.isFailure()) {
                throw ApiErrorException(resp.toError())
            }

            resp.data?.responseBody?.let {
                return it
            }

            throw IllegalArgumentException("TransactionId is missing")
        }
    }
}
