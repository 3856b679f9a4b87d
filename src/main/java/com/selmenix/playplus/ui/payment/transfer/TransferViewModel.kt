/*
 * Performs a transfer as two chained calls: it credits the source account, then debits the
 * destination with the SSN digits, and reports the transaction id or an error. loadAccounts does
 * nothing unless both accounts exist and are enrolled and the name, amount and SSN digits are all
 * present. A wrong SSN only shows a dialog. The network calls run on the io scheduler, results are
 * observed on the main thread, and the subscription is kept in disposables.
 */
package com.selmenix.playplus.ui.payment.transfer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.inject.wallet.SsnStore
import com.selmenix.core.ui.navigation.NavigateToDialog
import com.selmenix.playplus.ui.payment.selector.FunctionConsumer
import com.selmenix.playplus.data.PaymentType
import com.selmenix.playplus.inject.repository.PlayerRepository
import com.selmenix.playplus.network.PlayPlusRepository
import com.selmenix.playplus.network.response.TokenResponse
import com.selmenix.playplus.ui.payment.BasePaymentViewModel
import com.selmenix.playplus.ui.payment.navigation.NavigateToPaymentSucceed
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class TransferViewModel(context: Context,
                        repository: PlayerRepository,
                        private val service: PlayPlusRepository,
                        private val ssnManager: SsnStore)
    : BasePaymentViewModel(context, service, repository, ContinueTransferTitle(context)) {

    override fun getPaymentType(): PaymentType = PaymentType.TRANSFER

    override fun loadAccounts() {
        // Each guard below returns without posting any state or error.
        val fromAccount = uiModel.fromAccount ?: return
        if (!fromAccount.isEnrolledInSightline) return

        val toAccount = uiModel.toAccount ?: return
        if (!toAccount.isEnrolledInSightline) return

        val firstName = paymentInfo?.firstName ?: return
        val lastName = paymentInfo?.lastName ?: return
        val amount = uiModel.totalAmount ?: return
        val last4DigitOfSSN = uiModel.last4DigitOfSSN ?: return

        // An SSN mismatch stops the flow before any network call is made.
        if (!ssnManager.checkSsn(last4DigitOfSSN)) {
            viewState.postValue(NavigateToDialog("Error", "Please verify your SSN!"))
            return
        }

        // The debit is requested only after a credit response that is not a failure. Amounts are
        // sent as plain strings, so 1E+2 is sent as "100". isLoading is set on subscribe and
        // cleared on success, error or disposal.
        disposables.add(service.creditAccount(fromAccount, firstName, lastName, amount.toPlainString())
                        .subscribeOn(Schedulers.io())
                        .flatMap {
                            if (it.isFailure()) {
                                // Throwing inside flatMap turns the failure into onError, which
                                // reaches PostErrorFunction.
                                throw ApiErrorException(it.toError())
                            }
                            service.debitAccount(toAccount, firstName, lastName, amount.toPlainString(), last4DigitOfSSN)
                                    .subscribeOn(Schedulers.io())
                        }
                        .map(TransactionIdExtractor())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { uiModel.isLoading = true }
                        .doFinally { uiModel.isLoading = false }
                        .subscribe(
                                FunctionConsumer({ viewState.postValue(NavigateToPaymentSucceed(it))}),
                                PostErrorFunction(errors))
        )
    }

    /**
     * This is the error callback for the chain. It posts any failure to the errors LiveData, and
     * postValue lets it be called off the main thread.
     */
    private class PostErrorFunction(private val errors: MutableLiveData<Throwable>) : (Throwable) -> Unit {
        override fun invoke(obj: Throwable) {
            errors.postValue(obj)
        }

    }

    /**
     * Maps the debit response to its transaction id. A failure response becomes ApiErrorException,
     * and a success without a responseBody becomes IllegalArgumentException; both reach the error
     * callback.
     */
    private class TransactionIdExtractor : Function<TokenResponse, String> {
        override fun apply(resp: TokenResponse): String {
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
