package com.selmenix.playplus.ui.enroll

import android.app.Activity
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selmenix.Wynn.R
import com.selmenix.empty
import com.selmenix.replaceContents
import com.selmenix.core.data.entity.Account
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.inject.wallet.SsnStore
import com.selmenix.core.storage.prefs.RaceLoginStorage
import com.selmenix.core.storage.prefs.SportsLoginStorage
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
import com.selmenix.playplus.network.response.MessageResponse
import com.selmenix.playplus.ui.enroll.actions.ContinueAction
import com.selmenix.playplus.ui.enroll.data.AccountToEnroll
import com.selmenix.playplus.ui.support.SupportActivity
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.settings.SightlineSettings
import com.selmenix.wallet.accounts.AccountUtils
import com.selmenix.wallet.auth.WalletDataHandler
import com.selmenix.wallet.ui.activities.EWalletLoginActivity
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale

/**
 * Holds the enrollment state shared by the enroll screens: the listed accounts, the queue to
 * enroll and the results.
 */
class EnrollViewModel(val appContext: Context,
                      val repository : PlayerRepository,
                      val service : PlayPlusRepository,
                      val ssnManager: SsnStore):BaseViewModel() {
    /**
     * Must be assigned before any read, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var paymentType: PaymentType
    val loadingState = EnrollFormObservables()

    val navigationEvents : MutableLiveData<NavigationAction> = MutableLiveData()

    /**
     * Stream and enrollment-list errors are posted here instead of being thrown to the caller.
     */
    val errorEvents : MutableLiveData<Throwable> = MutableLiveData()

    /**
     * Every account built by loadAccounts, sorted so accounts not yet enrolled come first.
     */
    val accounts : ObservableArrayList<Account> = ObservableArrayList()
    /**
     * Only accounts that are logged in but not yet enrolled, which are the ones that can be
     * enrolled now.
     */
    val pendingAccounts : ObservableArrayList<Account> = ObservableArrayList()
    private val isLoading = ObservableBoolean(false)
    /**
     * Sent with every enrollUser call, so a value set here applies to all queued accounts.
     */
    val extraParams = mutableMapOf<String, String>()
    val accountsToEnroll = mutableListOf<AccountToEnroll>()
    /**
     * Gets every attempted account, whether it succeeded or failed; check each entry's enrolled
     * flag.
     */
    val completedAccounts = mutableListOf<AccountToEnroll>()


    /**
     * Going back while a request runs is ignored, so an enrollment in progress is not left half
     * done.
     */
    fun navigateToLoginIfNeeded() {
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

    /**
     * Builds one Account for each enabled product. Each one is marked enrolled when a stored
     * Favorite has a matching label.
     */
    fun loadAccounts() {
        val d = repository.getAccounts()
            .subscribeOn(Schedulers.io())
            .map(Function<List<Favorite>, List<Account>> { fl ->
                val localAccountData = ObservableArrayList<Account>()
                val enabledAccounts = AccountUtils.getAvailableAccountTypes()
                // A product is listed only if both the available account types and the Sightline
                // settings enable it.
                if (enabledAccounts.contains("Sports") && SightlineSettings.isSportsEnabled()) {
                    // If both modules are off, the account is still listed under the Sports name.
                    if (ContentManager.isSportsModuleEnabled() || !ContentManager.isExchangeModuleEnabled()) {
                        val sportsAccount = Account()
                        sportsAccount.accountName = "Sports"
                        // A logged-out user sees the log-in prompt text in place of an account
                        // number.
                        sportsAccount.accountNumber = if (SportsbookApp.getContext().getPrimaryNetwork().isLoggedIn()) SportsLoginStorage.getUsername() else appContext.getString(R.string.log_in_title_for_list)
                        sportsAccount.accountId = SportsLoginStorage.getAccountId()
                        sportsAccount.accountBalance = WalletDataHandler.getSportsBalance()
                        // A null Sightline id becomes an empty string, so the field is never null.
                        sportsAccount.sightlineId = SightlineSettings.getSportsId2()
                                ?: String.empty()
                        sportsAccount.isLoggedIn = SportsbookApp.getContext().getPrimaryNetwork().isLoggedIn()
                        sportsAccount.isEnrolledInSightline = fl.any { it.label == "Sports"
                        }
                        sportsAccount.requestName = "Sport"
                        sportsAccount.loginIntent = EWalletLoginActivity.createSportsIntent(appContext)
                        localAccountData.add(sportsAccount)
                    } else {
                        // Exchange-only setups list the sports account under the MiOffer name
                        val exchangeAccount = Account()
                        exchangeAccount.accountName = "MiOffer"
                        exchangeAccount.accountNumber = if (SportsbookApp.getContext().getPrimaryNetwork().isLoggedIn()) SportsLoginStorage.getUsername() else appContext.getString(R.string.log_in_title_for_list)
                        exchangeAccount.accountId = SportsLoginStorage.getAccountId()
                        exchangeAccount.accountBalance = WalletDataHandler.getSportsBalance()
                        exchangeAccount.sightlineId = SightlineSettings.getSportsId2()
                                ?: String.empty()
                        exchangeAccount.isLoggedIn = SportsbookApp.getContext().getPrimaryNetwork().isLoggedIn()
                        // Matches on the "Sports" label, so enrollment status is shared with the
                        // Sports entry.
                        exchangeAccount.isEnrolledInSightline = fl.any { (it.label == "Sports")}
                        exchangeAccount.requestName = "Sport"
                        exchangeAccount.loginIntent = EWalletLoginActivity.createSportsIntent(appContext)
                        localAccountData.add(exchangeAccount)
                    }
                }

                if (enabledAccounts.contains("Race") && SightlineSettings.isRaceEnabled()) {
                    val raceAccount = Account()
                    raceAccount.accountName = "Race"
                    // The same stored race user id is used for both the shown number and the
                    // account id.
                    raceAccount.accountNumber = if (SportsbookApp.getContext().getSecondaryNetwork().isLoggedIn()) RaceLoginStorage.getString("racing_user_id", "") else appContext.getString(R.string.log_in_title_for_list)
                    raceAccount.accountId = RaceLoginStorage.getString("racing_user_id", "")
                    raceAccount.accountBalance = WalletDataHandler.getRaceBalance()
                    raceAccount.sightlineId = SightlineSettings.getRaceId2()
                            ?: String.empty()
                    raceAccount.isLoggedIn = SportsbookApp.getContext().getSecondaryNetwork().isLoggedIn()
                    raceAccount.isEnrolledInSightline = fl.any { it.label == "Race" }
                    raceAccount.requestName = "Race"
                    raceAccount.loginIntent = EWalletLoginActivity.createRaceIntent(appContext)
                    localAccountData.add(raceAccount)
                }

                if (enabledAccounts.contains("Fantasy") && SightlineSettings.isFantasyEnabled()) {
                    val fantasyAccount = Account()
                    fantasyAccount.accountName = "Fantasy"
                    // Fantasy login is checked on the general network manager, not the primary or
                    // secondary network.
                    fantasyAccount.accountNumber = if (SportsbookApp.getContext().getNetworkManager().isLoggedIn()) SportsbookApp.getContext().fantasyAccountHandler.userId else appContext.getString(R.string.log_in_title_for_list)
                    fantasyAccount.accountId = SportsbookApp.getContext().fantasyAccountHandler.userId
                    fantasyAccount.accountBalance = WalletDataHandler.getFantasyBalance()
                    fantasyAccount.sightlineId = SightlineSettings.getFantasyId2()
                            ?: String.empty()
                    fantasyAccount.isLoggedIn = SportsbookApp.getContext().getNetworkManager().isLoggedIn()
                    fantasyAccount.isEnrolledInSightline = fl.any { (it.label == "Fantasy") }
                    fantasyAccount.requestName = "Fantasy"
                    fantasyAccount.loginIntent = EWalletLoginActivity.createFantasyIntent(appContext, false)
                    localAccountData.add(fantasyAccount)
                }

                // sortedWith is stable, so accounts keep their build order within the enrolled and
                // not-enrolled groups.
                localAccountData.sortedWith(AccountFlagComparator())
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // The pending list is filled before the main list, so both are updated in the same
                // main-thread pass.
                pendingAccounts.replaceContents(it.filter { account: Account ->
                    account.isLoggedIn && !account.isEnrolledInSightline
                })
                accounts.replaceContents(it)

            }, FunctionConsumer2(ErrorPostFunction(errorEvents)))
        disposables.add(d)
    }

    /**
     * Gives "en" followed by 14 digits, for year, month, day, hour, minute and second. A time of
     * 09:05:03 adds "090503" at the end.
     */
    fun currentTimestamp() : String {
        val date = Calendar.getInstance().time
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "en%1\$tY%1\$tm%1\$td%1\$tH%1\$tM%1\$tS", date)
    }

    // Enrolls the queued accounts one at a time, then moves on to the finish screen
    fun enrollAccount(index: Int) {
        // An index past the end, including index 0 on an empty queue, stops loading and goes to
        // the finish screen.
        val accountToEnroll = accountsToEnroll.getOrNull(index)
        if (accountToEnroll == null) {
            loadingState.isLoading = false
            navigateTo(ActionOnlyNavDirections(R.id.action_termsAndConditionsFragment_to_finishEnrollFragment))
            return
        }
        // Set before the request, so an account that fails still counts as having accepted the
        // terms.
        accountToEnroll.termsAccepted = true
        disposables.add(
                service.enrollUser(
                        accountToEnroll.account,
                        accountToEnroll.transactionId,
                        extraParams)
                        .subscribeOn(Schedulers.io())
                        .flatMapCompletable(Function<MessageResponse, CompletableSource> {
                            if (it.hasError()) {
                                // An error carried in the response body is turned into a stream
                                // error, so the account is not marked linked locally.
                                throw ApiErrorException(it.getError())
                            }
                            repository.setAccountLinked(accountToEnroll.account.accountName, true)
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action {
                            accountToEnroll.enrolled = true
                            completedAccounts += accountToEnroll                            
                            // The next account starts only after this one finishes, so requests
                            // never overlap.
                            enrollAccount(index+1)
                                    },
                                Consumer {
                                    // A failure does not stop the queue; the account is recorded
                                    // with its message, and the loop continues.
                                    accountToEnroll.enrolled = false
                                    (it as? ApiErrorException)?.let { error ->
                                        accountToEnroll.error = error.error.errorMessage
                                    }
                                    completedAccounts += accountToEnroll

                                    enrollAccount(index+1)
                                }))

    }

    fun navigateToFinish() {
        navigationEvents.postValue(ContinueAction)
    }

    companion object {
        /**
         * Builds the URL from path segments in a fixed order: base, document type, short code,
         * org, pay type and transaction.
         */
        fun buildTermsUrl(orgId: String, payType: String, txId: String): String =
            "${SightlineSettings.documentUrl}/${DocumentTypeId.TERMS_AND_CONDITIONS.getCode()}/${SightlineSettings.getShortCode2()}/${orgId}/${payType}/${txId}"
    }
}
