/*
 * Drives the enrollment screens: it loads the player's saved accounts, enrolls a queue of chosen
 * accounts one after another, and fetches profile and balance for an account. Screen changes and
 * failures are not handled here; they are posted to the navigationEvents and errorEvents LiveData
 * for an observer to act on. Work runs on the io scheduler and results are applied on the main
 * thread, and each subscription is added to disposables. Callers fill accountsToEnroll and
 * extraParams before calling enrollAccount(0), which records every attempt in completedAccounts;
 * getAccountNumber later reads that list.
 */
package com.selmenix.playplus.ui.enroll

import android.app.Activity
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenix.Wynn.R
import com.selmenix.replaceContents
import com.selmenix.core.data.entity.Account
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.inject.wallet.SsnStore
import com.selmenix.core.ui.BaseViewModel
import com.selmenix.core.ui.navigation.NavigateBack
import com.selmenix.core.ui.navigation.NavigateToActivity
import com.selmenix.core.ui.navigation.NavigateToNavDirections
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.playplus.data.DocumentTypeId
import com.selmenix.playplus.data.PaymentType
import com.selmenix.playplus.database.entity.Favorite
import com.selmenix.playplus.inject.repository.PlayerRepository
import com.selmenix.playplus.network.PlayPlusRepository
import com.selmenix.playplus.network.response.DoubleResponse
import com.selmenix.playplus.network.response.MessageResponse
import com.selmenix.playplus.ui.enroll.actions.ContinueAction
import com.selmenix.playplus.ui.payment.AccountListMapper
import com.selmenix.playplus.ui.payment.selector.FunctionConsumer
import com.selmenix.playplus.ui.enroll.data.AccountToEnroll
import com.selmenix.playplus.ui.support.SupportActivity
import com.selmenix.sportsbook.settings.SightlineSettings
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale

class EnrollViewModel(val appContext: Context,
                      val repository : PlayerRepository,
                      val service : PlayPlusRepository,
                      val ssnManager: SsnStore):BaseViewModel() {
    /**
     * Null when the enrollment was started without a payment to continue with.
     */
    var paymentType: PaymentType? = null
    /**
     * The helper actions and consumers in this package toggle this isLoading flag, and
     * navigateToLoginIfNeeded reads it.
     */
    val loadingState = EnrollFormObservables()

    /**
     * Written with postValue, so any thread may post, and only the latest value still pending
     * reaches the observer.
     */
    val navigationEvents : MutableLiveData<NavigationAction> = MutableLiveData()

    val errorEvents : MutableLiveData<Throwable> = MutableLiveData()

    /**
     * Holds every mapped account, sorted with unenrolled accounts first, and is replaced in full
     * on each load.
     */
    val accounts : ObservableArrayList<Account> = ObservableArrayList()
    /**
     * The logged-in accounts that are not yet enrolled, in the same order as accounts.
     */
    val pendingAccounts : ObservableArrayList<Account> = ObservableArrayList()
    private val isLoading = ObservableBoolean(false)
    /**
     * Sent unchanged with every enrollUser request in the queue.
     */
    val extraParams = mutableMapOf<String, String>()
    /**
     * Queue walked by index in enrollAccount.
     */
    val accountsToEnroll = mutableListOf<AccountToEnroll>()
    /**
     * Gets one entry per attempt, whether it succeeded or failed, in queue order.
     */
    val completedAccounts = mutableListOf<AccountToEnroll>()


    fun navigateToLoginIfNeeded() {
        // Posts NavigateBack only while no request is running; otherwise it does nothing.
        if (!loadingState.isLoading) {
            navigationEvents.postValue(NavigateBack)
        }
    }

    fun navigateToSupport() {
        navigationEvents.postValue(NavigateToActivity(SupportActivity::class.java))
    }

    fun navigateTo(direction : NavDirections) {
        navigationEvents.postValue(NavigateToNavDirections(direction))
    }

    fun openActivity(activityClass: Class<out Activity>) {
        navigationEvents.postValue(NavigateToActivity(activityClass, true))
    }

    fun loadAccounts() {
        // Reads favorites, maps them with AccountListMapper and sorts them with
        // AccountFlagComparator; the unchecked cast assumes that the mapper yields Account items.
        val d = repository.getAccounts()
            .subscribeOn(Schedulers.io())
            .map(Function<List<Favorite>, List<Account>> { fl ->
                @Suppress("UNCHECKED_CAST")
                (AccountListMapper(appContext).apply(fl) as List<Account>).sortedWith(AccountFlagComparator())
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Filters the already sorted list, so the pending subset keeps the
                // unenrolled-first order.
                pendingAccounts.replaceContents(it.filter { account: Account ->
                    account.isLoggedIn && !account.isEnrolledInSightline
                })
                accounts.replaceContents(it)

            }, FunctionConsumer(ErrorPostFunction(errorEvents)))
        disposables.add(d)
    }

    fun currentTimestamp() : String {
        val date = Calendar.getInstance().time
        // Formats the local time as "en" followed by year, month, day, 24-hour hour, minute and
        // second, each zero-padded, giving "en" plus 14 digits; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "en%1\$tY%1\$tm%1\$td%1\$tH%1\$tM%1\$tS", date)
    }

    // Enrolls the queued accounts one at a time, then moves on to the finish screen
    fun enrollAccount(index: Int) {
        // getOrNull makes an index past the end the stop case, so an empty queue goes straight to
        // the finish screen with loading cleared.
        val accountToEnroll = accountsToEnroll.getOrNull(index)
        if (accountToEnroll == null) {
            loadingState.isLoading = false
            navigateTo(ActionOnlyNavDirections(R.id.action_termsAndConditionsFragment_to_finishEnrollFragment))
            return
        }
        // Set before the request, so it stays true whether or not enrollment succeeds.
        accountToEnroll.isTermsAccepted = true
        disposables.add(
                service.enrollUser(
                        accountToEnroll.account,
                        accountToEnroll.transactionId,
                        extraParams)
                        .subscribeOn(Schedulers.io())
                        .flatMapCompletable(Function<MessageResponse, CompletableSource> {
                            // A response that reports failure is rethrown as an ApiErrorException,
                            // so the error consumer below can copy its message onto the account.
                            if (it.isFailure()) {
                                throw ApiErrorException(it.toError())
                            }
                            // The account is marked linked locally only after a successful call,
                            // and the step completes when that write completes.
                            repository.setAccountLinked(accountToEnroll.account.accountName, true)
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action {
                            accountToEnroll.isEnrolled = true
                            completedAccounts += accountToEnroll                            
                            // Recursing from the callback sends the requests strictly one after
                            // another; each step adds a new disposable.
                            enrollAccount(index+1)
                                    },
                                Consumer {
                                    // A failure does not stop the queue: the account is recorded
                                    // as not enrolled, it gets the API message only when the error
                                    // is an ApiErrorException, and the next index is tried.
                                    accountToEnroll.isEnrolled = false
                                    (it as? ApiErrorException)?.let { error ->
                                        accountToEnroll.error = error.error.message
                                    }
                                    completedAccounts += accountToEnroll

                                    enrollAccount(index+1)
                                }))

    }

    fun navigateToFinish() {
        navigationEvents.postValue(ContinueAction)
    }

    /**
     * Name of the first account that enrolled, whose profile and balance are fetched once the
     * terms are accepted; null when none enrolled.
     */
    fun getAccountNumber(): String? = completedAccounts.firstOrNull { it.isEnrolled }?.account?.accountName

    /**
     * Fetches and stores the player's profile for the account, then its balance, showing the
     * loading state meanwhile; errors go to errorEvents.
     */
    fun acceptTerms(account: String) {
        // Saves the fetched player info, reads the stored profile back, lets TermsAcceptanceMapper
        // pick the balance request, then stores the balance. The casts rely on the mappers
        // returning a Completable and a Single source. doFinally hides loading on success, error
        // or disposal.
        disposables.add(
                service.getPlayerInfo(account)
                        .map(PlayerInfoMapper(this))
                        .flatMapCompletable { it as CompletableSource }
                        .andThen(repository.getPlayerInfo())
                        .map(TermsAcceptanceMapper(this, account))
                        .flatMap { @Suppress("UNCHECKED_CAST") (it as SingleSource<DoubleResponse>) }
                        .map(BalanceMapper(this))
                        .flatMapCompletable { it as CompletableSource }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(ShowLoadingConsumer(this))
                        .doFinally(HideLoadingAction(this))
                        .subscribe(NoOpAction, FunctionConsumer(ErrorPostFunction(errorEvents))))
    }

    companion object {
        /**
         * Joins the document URL, terms document code, short code, org id, pay type and
         * transaction id with slashes, without URL-encoding the arguments.
         */
        fun buildTermsUrl(orgId: String, payType: String, txId: String): String =
            "${SightlineSettings.documentUrl}/${DocumentTypeId.TERMS_AND_CONDITIONS.code}/${SightlineSettings.shortCode}/${orgId}/${payType}/${txId}"
    }
}
