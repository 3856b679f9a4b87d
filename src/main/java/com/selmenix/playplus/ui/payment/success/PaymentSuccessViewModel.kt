/*
 * Refreshes the stored player balance after a payment. start loads the player profile, picks an
 * account from the receipt in the shared state, fetches that account's balance from the service
 * and writes it back through the player repository. Failures are posted to errors for the activity
 * to show. The activity must fill state.receipt before start runs, or the account name sent is
 * null.
 */
package com.selmenix.playplus.ui.payment.success

import androidx.lifecycle.MutableLiveData
import com.selmenix.core.data.entity.AccountHelper
import com.selmenix.core.ui.BaseViewModel
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.playplus.database.entity.Profile
import com.selmenix.playplus.inject.repository.PlayerRepository
import com.selmenix.playplus.network.PlayPlusRepository
import com.selmenix.playplus.network.response.DoubleResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class PaymentSuccessViewModel constructor(
    private val service: PlayPlusRepository, internal val repository: PlayerRepository) : BaseViewModel() {
    internal val state = PaymentSuccessState()
    val events = MutableLiveData<NavigationAction>()
    internal val errors = MutableLiveData<Throwable>()

    class ResponseAmountMapper(private val viewModel: PaymentSuccessViewModel) : Function<DoubleResponse, Completable> {
        override fun apply(response: DoubleResponse): Completable {
            // A null data or body gives a null amount, which is passed to setBalance as is.
            val amount = response.data?.responseBody
            return viewModel.repository.setBalance(amount)
        }
    }


    /**
     * Chooses the account whose balance is fetched, using the player's first and last names.
     */
    class AccountRequestMapper(val viewModel: PaymentSuccessViewModel) : Function<Profile, SingleSource<out DoubleResponse>> {
        override fun apply(playerInfo: Profile): SingleSource<out DoubleResponse> {
            val firstName = playerInfo.firstName
            val surname = playerInfo.lastName
            if (firstName.isNullOrEmpty() || surname.isNullOrEmpty()) {
                // Without both names no request is made, and an empty response flows on to the
                // amount mapper.
                return Single.create { single -> single.onSuccess(DoubleResponse()) }
            }
            var account = viewModel.state.receipt?.toAccount
            // A transfer whose destination is a play account queries the source account instead;
            // otherwise the destination is queried.
            if (account?.let { AccountHelper.isPlayAccount(it) } == true) {
                account = viewModel.state.receipt?.fromAccount
            }
            return viewModel.service.getBalance(firstName, surname, account?.accountName)
        }
    }

    fun start() {
        val disposable = repository.getPlayerInfo()
            .flatMap(AccountRequestMapper(this))
            .subscribeOn(Schedulers.io())
            .flatMapCompletable(ResponseAmountMapper(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                // postValue lets the error reach the activity's observer from any thread.
                errors.postValue(it)
            })
        disposables.add(disposable)

    }
}
