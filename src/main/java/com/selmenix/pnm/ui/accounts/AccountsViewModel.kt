/*
 * Builds the list of accounts the user can fund and publishes it to an observable list for the
 * screen. loadAccounts runs buildAccounts on an IO thread and hands the result to
 * ViewUtils.replaceItems on the main thread. Each failure is posted to error. Every Account is
 * filled with its name, a shown number, its id, its balance, its login state and a login intent.
 */
package com.selmenix.pnm.ui.accounts

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.selmenix.ViewUtils
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.Account
import com.selmenix.core.storage.prefs.RacingPrefs
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.ui.BaseViewModel
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.settings.PayNearMeSettings
import com.selmenix.wallet.accounts.AccountUtils
import com.selmenix.wallet.auth.BalanceManager
import com.selmenix.wallet.ui.activities.EWalletLoginActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class AccountsViewModel(private val context: Context) : BaseViewModel() {
  val loading: LoadingViewModel = LoadingViewModel()
  val state = MutableLiveData<NavigationAction>()
  val error = MutableLiveData<Throwable>()
  val accounts: ObservableArrayList<Account> = ObservableArrayList()

  fun loadAccounts() {
    // The subscription is kept in the inherited disposables collection.
    disposables.add(
      buildAccounts()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { ViewUtils.replaceItems(accounts, it) },
          FunctionConsumer { error.postValue(it as Throwable?) }))
  }

  private fun buildAccounts(): Single<List<Account>> {
		// The list is built lazily on each subscription. It only ever signals success here, though
		// an exception thrown inside this lambda reaches onError through RxJava's create.
		return Single.create { emitter ->
			val list = mutableListOf<Account>()
			// Entries are added in the order Sports, Race, Fantasy. Each needs both its type to be
			// available and its settings flag to be set. For example, with types Race and Fantasy
			// and isRaceAllowed false, only Fantasy is listed, and with no matches an empty list
			// is emitted.
			val availableAccountTypes = AccountUtils.getAvailableAccountTypes()
			if (availableAccountTypes.contains("Sports") && PayNearMeSettings.isSportsAllowed) {
				// Without the sports module but with the exchange module, the sports account is listed as MiOffer
				if (!ContentManager.isSportsModuleEnabled() && ContentManager.isExchangeModuleEnabled()) {
					list.add(Account().apply {
						accountName = "MiOffer"
						// When logged in, the stored username is shown. Otherwise the localized
						// log-in prompt takes its place.
						accountNumber = if (SportsbookApp.getContext()
								.primaryNetwork
								.isLoggedIn()
						) SportsPrefs.getUsername() else context.getString(R.string.log_in_title_for_list)
						// Whichever name the entry gets, both sports branches use the same account
						// id, funds, login state, request name and intent.
						accountId = SportsPrefs.getAccountId()
						accountBalance = BalanceManager.getSportsFunds()
						isLoggedIn = (SportsbookApp.getContext().primaryNetwork.isLoggedIn())
						requestName = ("Sport")
						loginIntent = EWalletLoginActivity.createSportsIntent(context)
					})
				} else {
					list.add(Account().apply {
						accountName = "Sports"
						accountNumber = if (SportsbookApp.getContext()
								.primaryNetwork
								.isLoggedIn()
						) SportsPrefs.getUsername() else context.getString(R.string.log_in_title_for_list)
						accountId = SportsPrefs.getAccountId()
						accountBalance = BalanceManager.getSportsFunds()
						isLoggedIn = (SportsbookApp.getContext().primaryNetwork.isLoggedIn())
						requestName = ("Sport")
						loginIntent = EWalletLoginActivity.createSportsIntent(context)
					})
				}
			}
			if (availableAccountTypes.contains("Race")
				&& PayNearMeSettings.isRaceAllowed
			) {
				list.add(Account().apply {
					accountName = "Race"
					// Race login state comes from secondaryNetwork, and the user id key falls back
					// to an empty string when nothing is stored.
					accountNumber = if (SportsbookApp.getContext()
							.secondaryNetwork
							.isLoggedIn()
					) RacingPrefs.getString("racing_user_id", "") else context
						.getString(R.string.log_in_title_for_list)
					// The same stored value serves as both accountNumber, when logged in, and
					// accountId.
					accountId = RacingPrefs.getString("racing_user_id", "")
					accountBalance = BalanceManager.getRaceFunds()
					isLoggedIn = (SportsbookApp.getContext().secondaryNetwork.isLoggedIn())
					requestName = ("Race")
					loginIntent = EWalletLoginActivity.createRaceIntent(context)
				})
			}
			if (availableAccountTypes.contains("Fantasy")
				&& PayNearMeSettings.isFantasyAllowed
			) {
				list.add(Account().apply {
					accountName = "Fantasy"
					// Fantasy login state is read from networkManager rather than either of the
					// other two networks.
					accountNumber = if (SportsbookApp.getContext()
							.networkManager
							.isLoggedIn()
					) SportsbookApp.getContext().fantasyAccountHandler.userId else context
						.getString(
							R.string.log_in_title_for_list
						)
					accountId = SportsbookApp.getContext().fantasyAccountHandler.userId
					accountBalance = BalanceManager.getFantasyFunds()
					isLoggedIn = (SportsbookApp.getContext().networkManager.isLoggedIn())
					requestName = ("Fantasy")
					loginIntent = EWalletLoginActivity.createFantasyIntent(context, false)
				})
			}
			// The whole list is emitted as one value.
			emitter.onSuccess(list)
		}
  }

}
