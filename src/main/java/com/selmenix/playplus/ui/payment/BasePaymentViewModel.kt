/*
 * Shared base for payment screens: it loads the player profile, then uses its names to fetch the
 * balance, and exposes navigation, errors and accounts through LiveData. loadPaymentInfo must run
 * before fetchBalance, because the balance call reads the paymentInfo set by the profile's success
 * handler. Each subscription is added to disposables from BaseViewModel, and subclasses supply the
 * payment type and fill accounts.
 */
package com.selmenix.playplus.ui.payment

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.selmenix.core.data.entity.Account
import com.selmenix.core.ui.BaseViewModel
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.core.util.ViewUtils
import com.selmenix.playplus.data.PaymentType
import com.selmenix.playplus.database.entity.Profile
import com.selmenix.playplus.network.PlayPlusRepository
import com.selmenix.playplus.inject.repository.PlayerRepository
import com.selmenix.playplus.ui.payment.navigation.NavigateToFunds
import com.selmenix.wallet.accounts.AccountUtils
import com.selmenix.wallet.auth.AccountLoginRegistry

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.math.RoundingMode

abstract class BasePaymentViewModel(
        internal val context: Context,
        private val service: PlayPlusRepository,
        internal val repository: PlayerRepository,
        val uiModel: PaymentViewModel
) : BaseViewModel() {

    val viewState = MutableLiveData<NavigationAction>()
    val errors = MutableLiveData<Throwable>()
    /**
     * Starts as an empty list, so observers get a non-null value before loadAccounts posts one.
     */
    internal val accounts = MutableLiveData<List<Account>>(listOf())
    var paymentInfo: Profile? = null

    fun loadPaymentInfo() {
        disposables.add(repository.getPlayerInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    uiModel.isLoadingBalance = true
                }
                .subscribe({
                    paymentInfo = it
                    fetchBalance()
                }, {
                    errors.postValue(it)
                    // After a success the loading flag stays on, because fetchBalance takes it
                    // over and clears it when the balance call ends; only a profile error clears
                    // it here.
                    uiModel.isLoadingBalance = false
                }))
    }

    fun fetchBalance() {
        // Requires paymentInfo with non-null firstName and lastName; the !! operators throw here
        // if the profile has not loaded or a name is missing.
        disposables.add(service.getBalance(
                paymentInfo!!.firstName!!, paymentInfo!!.lastName!!, null)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // A null body gives a null balance, while a non-null body of any other type
                    // makes the cast throw and ends in errors.
                    val balance = it.data?.responseBody as Double?
                    repository.setBalance(balance).andThen(repository.getBalance())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    uiModel.isLoadingBalance = true
                }
                .doAfterTerminate { uiModel.isLoadingBalance = false }
                .subscribe({
                    // The displayed value is read back from the repository after storing, not
                    // taken straight from the response.
                    uiModel.available = it
                }, errors::postValue))
    }

    fun selectLoggedInAccount() {
        val accounts = AccountLoginRegistry.loadAccounts()
        // first throws if no registered account is active, so this needs at least one logged-in
        // account.
        val firstLoggedInAccount = accounts.first {
            AccountUtils.isAccountActive(it)
        }

        viewState.postValue(NavigateToFunds(firstLoggedInAccount))
    }

    fun setAmount(value: Int) {
        ViewUtils.hideKeyboardFromContext(context)

        var bigDecimal = BigDecimal(value)
        // An Int converts with scale 0, so this keeps the whole number as it is; for example, 25
        // stays 25 with no fraction digits.
        bigDecimal = bigDecimal.setScale(0, RoundingMode.HALF_UP)

        uiModel.totalAmount = bigDecimal
    }

    abstract fun getPaymentType(): PaymentType

    abstract fun loadAccounts()
}
