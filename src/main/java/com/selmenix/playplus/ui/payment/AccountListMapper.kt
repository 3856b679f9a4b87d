/*
 * Turns the list of Sightline-enrolled favorites into an observable list of up to three Account
 * rows for the payment screen, as an RxJava Function that can sit in a map step. For each account
 * type that AccountUtils reports as available and SightlineSettings allows, it reads login state,
 * identifiers and balance from the matching prefs, network and BalanceManager. It marks a row
 * enrolled when any favorite carries the same label. Rows are always added in the order sports,
 * race, fantasy, and a type that fails either check is left out.
 */
package com.selmenix.playplus.ui.payment

import android.content.Context
import androidx.databinding.ObservableArrayList

import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.Account
import com.selmenix.core.storage.prefs.RacingPrefs
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.empty
import com.selmenix.playplus.database.entity.Favorite
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.settings.SightlineSettings
import com.selmenix.wallet.accounts.AccountUtils
import com.selmenix.wallet.auth.BalanceManager
import com.selmenix.wallet.ui.activities.EWalletLoginActivity

import io.reactivex.functions.Function

/**
 * Holds only the Context, which supplies the logged-out prompt string and builds the login
 * intents; the declared output is Any? but apply always returns the ObservableArrayList.
 */
internal class AccountListMapper(
        private val context: Context) : Function<List<Favorite>, Any?> {

    override fun apply(enrolledAccounts: List<Favorite>): Any {
        // An ObservableArrayList lets a data-binding list notify bound views; if no type is both
        // available and allowed, it is returned empty.
        val data = ObservableArrayList<Account>()

        with(AccountUtils.getAvailableAccountTypes()) {
            // The availability list and the sports setting must agree: a type that is listed but
            // not allowed, or allowed but not listed, adds no row.
            if (contains("Sports") && SightlineSettings.isSportsAllowed) {
                // Sports module disabled but exchange module enabled: the sports account is listed as MiOffer
                if (!ContentManager.isSportsModuleEnabled() && ContentManager.isExchangeModuleEnabled()) {
                    Account().apply {
                        accountName = "MiOffer"
                        // While logged out, the account number field shows the localized log-in
                        // prompt instead of the username; isLoggedIn below reads the same
                        // network's state again.
                        accountNumber = if (SportsbookApp.getContext().primaryNetwork.isLoggedIn()) {
                            SportsPrefs.getUsername()
                        } else {
                            context.getString(R.string.log_in_title_for_list)
                        }
                        accountId = SportsPrefs.getAccountId()
                        accountBalance = BalanceManager.getSportsFunds()
                        // A null Sightline id becomes the empty string, so this field is never
                        // null.
                        sightlineId = SightlineSettings.sportsId ?: String.empty()
                        isLoggedIn = SportsbookApp.getContext().primaryNetwork.isLoggedIn()
                        // The MiOffer row still matches enrollment on the "Sports" label and
                        // requests as "Sport", so it is the same sports account under a different
                        // display name.
                        isEnrolledInSightline = enrolledAccounts.any { it.label == "Sports" }
                        requestName = "Sport"
                        loginIntent = EWalletLoginActivity.createSportsIntent(context)
                        data.add(this)
                    }
                } else {
                    Account().apply {
                        accountName = "Sports"
                        accountNumber = if (SportsbookApp.getContext().primaryNetwork.isLoggedIn()) {
                            SportsPrefs.getUsername()
                        } else {
                            context.getString(R.string.log_in_title_for_list)
                        }
                        accountId = SportsPrefs.getAccountId()
                        accountBalance = BalanceManager.getSportsFunds()
                        sightlineId = SightlineSettings.sportsId ?: String.empty()
                        isLoggedIn = SportsbookApp.getContext().primaryNetwork.isLoggedIn()
                        isEnrolledInSightline = enrolledAccounts.any { it.label == "Sports" }
                        requestName = "Sport"
                        loginIntent = EWalletLoginActivity.createSportsIntent(context)
                        data.add(this)
                    }
                }
            }

            if (contains("Race") && SightlineSettings.isRaceAllowed) {
                Account().apply {
                    accountName = "Race"
                    // Race login state comes from the secondary network, and once logged in the
                    // user id serves as both account number and account id.
                    accountNumber = if (SportsbookApp.getContext().secondaryNetwork.isLoggedIn()) {
                        RacingPrefs.getUserId()
                    } else {
                        context.getString(R.string.log_in_title_for_list)
                    }
                    accountId = RacingPrefs.getUserId()
                    accountBalance = BalanceManager.getRaceFunds()
                    sightlineId = SightlineSettings.raceId ?: String.empty()
                    isLoggedIn = SportsbookApp.getContext().secondaryNetwork.isLoggedIn()
                    isEnrolledInSightline = enrolledAccounts.any { it.label == "Race" }
                    requestName = "Race"
                    loginIntent = EWalletLoginActivity.createRaceIntent(context)
                    data.add(this)
                }
            }

            if (contains("Fantasy") && SightlineSettings.isFantasyAllowed) {
                Account().apply {
                    accountName = "Fantasy"
                    // Fantasy login is read from networkManager rather than the sports or race
                    // network, and both number and id come from fantasyAccountHandler.
                    accountNumber = if (SportsbookApp.getContext().networkManager.isLoggedIn()) {
                        SportsbookApp.getContext().fantasyAccountHandler.userId
                    } else {
                        context.getString(R.string.log_in_title_for_list)
                    }
                    accountId = SportsbookApp.getContext().fantasyAccountHandler.userId
                    accountBalance = BalanceManager.getFantasyFunds()
                    sightlineId = SightlineSettings.fantasyId ?: String.empty()
                    isLoggedIn = SportsbookApp.getContext().networkManager.isLoggedIn()
                    isEnrolledInSightline = enrolledAccounts.any { it.label == "Fantasy" }
                    requestName = "Fantasy"
                    loginIntent = EWalletLoginActivity.createFantasyIntent(context, false)
                    data.add(this)
                }
            }
        }

        return data
    }
}
