/*
 * Lists the user's accounts and sends a chosen account on to the next step. onCreate gets the view
 * model, observes its navigation state and errors, binds the layout with the adapter and then
 * loads accounts; onDestroy removes those observers and the adapter's list callback.
 * AccountSelectionObserver handles each navigation action: a logged-in account opens the birth
 * year screen when none is stored, or fund transfer otherwise. A logged-out account launches its
 * login intent and reloads the list only when login returns RESULT_OK.
 */
package com.selmenix.pnm.ui.accounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.livedata.reactive.lifecycle.observer.ext.toReactive
import com.selmenix.Wynn.R
import com.selmenix.setOnClick
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.ui.navigation.NavigateBack
import com.selmenix.core.ui.navigation.NavigateToActivity
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.pnm.ui.BasePnmActivity
import com.selmenix.pnm.ui.accounts.detail.AccountDetailState
import com.selmenix.pnm.ui.birthyear.BirthYearActivity
import com.selmenix.pnm.ui.transfer.TransferFundsActivity
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.databinding.PnmActivityAccountSelectionBinding
import com.victor.rxaresult.ActivityResult
import com.victor.rxaresult.RxAResult

class AccountSelectionActivity : BasePnmActivity() {

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, AccountSelectionActivity::class.java)
        }
    }

    private lateinit var viewModel: AccountsViewModel

    /**
     * Lazy because the adapter needs viewModel, which is assigned only in onCreate; touching the
     * adapter before that throws.
     */
    private val adapterLazy : AccountListAdapter by lazy {
        AccountListAdapter(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the observers and the adapter, which all read viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AccountsViewModel::class.java)

        viewModel.state.toReactive().reactiveObserve(this, AccountSelectionObserver())
        // API errors go to showError; any other error shows a dialog, using the general error text
        // when the exception has no message.
        viewModel.error.toReactive().reactiveObserve(this, Observer {
            if (it is ApiErrorException) {
                showError(it.error)
            }
            else {
                showErrorDialog(getString(R.string.dialog_error_title), it.localizedMessage ?: getString(R.string.error_general))
            }
        })

        val view: PnmActivityAccountSelectionBinding = DataBindingUtil.setContentView(this, R.layout.pnm_activity_account_selection)
        DepositFundsBinder.bind(view)
        view.backButton.setOnClick { finish() }
        view.recyclerView.adapter = adapterLazy
        view.executePendingBindings()

        // Called last, so the observers and adapter are already in place when results arrive.
        viewModel.loadAccounts()
    }

    override fun onDestroy() {
        viewModel.state.removeObservers(this)
        viewModel.error.removeObservers(this)
        // Matches the registration done in AccountListAdapter's init.
        viewModel.accounts.removeOnListChangedCallback(adapterLazy.listCallback)
        super.onDestroy()
    }

    //events
    override fun onBackPressed() {
        // Back is ignored while loading; NavigateBack calls this method, so it is ignored then
        // too.
        if (!viewModel.loading.isLoading) {
            super.onBackPressed()
        }
    }

    private inner class AccountSelectionObserver : Observer<NavigationAction> {

        override fun onChanged(it: NavigationAction) {
            when (it) {
                is NavigateBack -> {
                    onBackPressed()
                }
                is NavigateToActivity -> {
                    // finish does not end this method, so the new activity still starts.
                    if (it.finishCurrent) {
                        finish()
                    }
                    startActivity(Intent(this@AccountSelectionActivity, it.activityClass))
                }
                is AccountDetailState -> {
                    val account = it.account
                    if (account.isLoggedIn) {
                        // Finishing first keeps this screen off the back stack behind the next
                        // one.
                        finish()

                        // An empty stored birth year means none was entered, so that screen comes
                        // before transfer. The extra key is a plain string, so the reading side
                        // must use the same text.
                        if (pnmStorage.getBirthYear().isEmpty()) {
                            val intent = Intent(this@AccountSelectionActivity, BirthYearActivity::class.java)
                            intent.putExtra("BirthYearActivity://Extra/Account", account.accountName)
                            startActivity(intent)
                        }
                        else {
                            startActivity(TransferFundsActivity.newIntent(applicationContext, account.accountName))
                        }
                    }
                    else {
                        // Only RESULT_OK passes the filter, so a cancelled login leaves the list
                        // unchanged; errors go to LogDispatcher.e.
                        RxAResult.with(this@AccountSelectionActivity).start(account.loginIntent)
                                .filter({ it.resultCode == Activity.RESULT_OK })
                                .subscribe(
                                        { _: ActivityResult -> viewModel.loadAccounts() },
                                        LogDispatcher::e)
                    }
                }
            }
        }
    }
}
