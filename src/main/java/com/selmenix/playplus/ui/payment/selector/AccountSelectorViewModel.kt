package com.selmenix.playplus.ui.payment.selector

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.selmenix.ViewUtils
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.Account
import com.selmenix.core.storage.prefs.RaceLoginStorage
import com.selmenix.core.storage.prefs.SportsLoginStorage
import com.selmenix.core.ui.BaseViewModel
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.playplus.inject.repository.PlayerRepository
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.settings.SightlineSettings
import com.selmenix.wallet.accounts.AccountUtils
import com.selmenix.wallet.auth.WalletDataHandler
import com.selmenix.wallet.ui.activities.EWalletLoginActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Builds the list of wallet accounts the user can pay from and publishes it to the bound
 * ObservableArrayList on the main thread.
 */
internal class AccountSelectorViewModel(
    private val context: Context,
    private val repository: PlayerRepository
) : BaseViewModel() {
    val selection = SelectorViewModel()
    val statusLiveData = MutableLiveData<NavigationAction>()
    internal val errorLiveData = MutableLiveData<Throwable>()
    internal val accounts = ObservableArrayList<Account>()

    /**
     * Each call adds a new subscription to disposables; the list is replaced wholesale when the
     * result arrives, so repeated calls never duplicate rows.
     */
    fun loadAccounts() {
        disposables.add(repository.accounts
            .subscribeOn(Schedulers.io())
            .map { enrolledAccounts ->
                val accounts = ObservableArrayList<Account>()
                val types = AccountUtils.availableAccountTypes
                // A type is listed only if it is both an available account type and enabled in
                // SightlineSettings.
                if ("Sports" in types && SightlineSettings.isSportsEnabled()) {
                    // Without the sports module but with the exchange, the sports account is shown as MiOffer
                    if (!ContentManager.isSportsModuleEnabled() && ContentManager.isExchangeModuleEnabled()) {
                        // Same data as the Sports account except for the display name, so a change
                        // to one branch must be copied to the other.
                        accounts += Account().apply {
                            accountName = "MiOffer"
                            // When logged out, the account number shows the log-in prompt text
                            // instead of a username.
                            accountNumber =
                                if (SportsbookApp.getContext().primaryNetwork.isLoggedIn()) SportsLoginStorage.getUsername() else context.getString(
                                    R.string.log_in_title_for_list
                                )
                            accountId = SportsLoginStorage.getAccountId()
                            accountBalance = WalletDataHandler.getSportsBalance()
                            // A missing Sightline id becomes an empty string, so sightlineId is
                            // never null.
                            sightlineId =
                                SightlineSettings.sportsId ?: ViewUtils.empty(String.Companion)
                            isLoggedIn = SportsbookApp.getContext().primaryNetwork.isLoggedIn()
                            // Enrolment is matched by label against the repository's accounts; for
                            // example, a repository list labelled only "Race" marks Sports and
                            // Fantasy as not enrolled.
                            isEnrolledInSightline = enrolledAccounts.any { it.label == "Sports" }
                            requestName = "Sport"
                            loginIntent = EWalletLoginActivity.createSportsIntent(context)
                        }
                    } else {
                        accounts += Account().apply {
                            accountName = "Sports"
                            accountNumber =
                                if (SportsbookApp.getContext().primaryNetwork.isLoggedIn()) SportsLoginStorage.getUsername() else context.getString(
                                    R.string.log_in_title_for_list
                                )
                            accountId = SportsLoginStorage.getAccountId()
                            accountBalance = WalletDataHandler.getSportsBalance()
                            sightlineId =
                                SightlineSettings.sportsId ?: ViewUtils.empty(String.Companion)
                            isLoggedIn = SportsbookApp.getContext().primaryNetwork.isLoggedIn()
                            isEnrolledInSightline = enrolledAccounts.any { it.label == "Sports" }
                            requestName = "Sport"
                            loginIntent = EWalletLoginActivity.createSportsIntent(context)
                        }
                    }
                }
                // Race login state comes from the secondary network, and the id is read from
                // stored prefs, defaulting to an empty string.
                if ("Race" in types && SightlineSettings.isRaceEnabled()) {
                    accounts += Account().apply {
                        accountName = "Race"
                        accountNumber =
                            if (SportsbookApp.getContext().secondaryNetwork.isLoggedIn()) RaceLoginStorage.getString(
                                "racing_user_id",
                                ""
                            ) else context.getString(R.string.log_in_title_for_list)
                        accountId = RaceLoginStorage.getString("racing_user_id", "")
                        accountBalance = WalletDataHandler.getRaceBalance()
                        sightlineId = SightlineSettings.raceId ?: ViewUtils.empty(String.Companion)
                        isLoggedIn = SportsbookApp.getContext().secondaryNetwork.isLoggedIn()
                        isEnrolledInSightline = enrolledAccounts.any { it.label == "Race" }
                        requestName = "Race"
                        loginIntent = EWalletLoginActivity.createRaceIntent(context)
                    }
                }
                if ("Fantasy" in types && SightlineSettings.isFantasyEnabled()) {
                    accounts += Account().apply {
                        accountName = "Fantasy"
                        // Fantasy login state comes from networkManager rather than the primary or
                        // secondary network.
                        accountNumber = if (SportsbookApp.getContext().networkManager.isLoggedIn()) {
                            SportsbookApp.getContext().fantasyAccountHandler.userId
                        } else {
                            context.getString(R.string.log_in_title_for_list)
                        }
                        accountId = SportsbookApp.getContext().fantasyAccountHandler.userId
                        accountBalance = WalletDataHandler.getFantasyBalance()
                        sightlineId = SightlineSettings.fantasyId ?: ViewUtils.empty(String.Companion)
                        isLoggedIn = SportsbookApp.getContext().networkManager.isLoggedIn()
                        isEnrolledInSightline = enrolledAccounts.any { it.label == "Fantasy" }
                        requestName = "Fantasy"
                        loginIntent = EWalletLoginActivity.createFantasyIntent(context, false)
                    }
                }
                // Only accounts enrolled in Sightline are offered
                return@map accounts.filter { it.isEnrolledInSightline }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { accounts ->
                    ViewUtils.replaceItems(this.accounts, accounts)
                },
                errorLiveData::postValue
            ))
    }
}
