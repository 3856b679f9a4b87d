/*
 * Hosts the enrollment flow: it builds the EnrollViewModel from the injected factory and the
 * optional payment type in the intent, then binds it to the layout. The view model's one-off
 * navigation and error events are turned into activity actions. EventObserver maps each
 * NavigationAction subtype to a back press, an activity start, a login round-trip, a nav-graph
 * move, a dashboard exit or a dialog. Observers are removed in onDestroy, and back presses are
 * ignored while the view model reports loading.
 */
package com.selmenix.playplus.ui.enroll

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer

import com.eventwrapper.livedata.single.observe.event.SingleEvents
import com.selmenix.Wynn.R
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.ui.navigation.NavigateBack
import com.selmenix.core.ui.navigation.NavigateToActivity
import com.selmenix.core.ui.navigation.NavigateToDialog
import com.selmenix.core.ui.navigation.NavigateToHome
import com.selmenix.core.ui.navigation.NavigateToLoginActivity
import com.selmenix.core.ui.navigation.NavigateToNavDirections
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.playplus.data.PaymentType
import com.selmenix.playplus.ui.BasePlayPlusActivity
import com.selmenix.playplus.ui.enroll.actions.ContinueAction
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.databinding.EnrollBinding
import com.victor.rxaresult.RxAResult

class EnrollActivity : BasePlayPlusActivity() {

    lateinit var viewModel: EnrollViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must follow super.onCreate, which injects viewModelFactory; reading the lateinit
        // field earlier would throw.
        viewModel = ViewModelProvider(this, viewModelFactory)[EnrollViewModel::class.java].apply {
            // Null when the intent came from the one-argument createIntent or carries no
            // PaymentType.
            paymentType = intent.getSerializableExtra(EXTRA_PAYMENT_TYPE) as? PaymentType
        }

        // Navigation actions are handled by EventObserver, which keeps a reference to this
        // activity.
        SingleEvents.of(viewModel.navigationEvents).observe(this, EventObserver(this))

        // API errors show the server's error name and message; any other error shows a dialog,
        // using the general message when it has no localized one.
        SingleEvents.of(viewModel.errorEvents).observe(this, object : Observer<Throwable> {
            override fun onChanged(error: Throwable) {
                (error as? ApiErrorException)?.also { exception ->
                    showError(exception.error)
                } ?: showErrorDialog(
                        getString(R.string.dialog_error_title),
                        error.localizedMessage ?: getString(R.string.error_general))
            }
        })

        val binding: EnrollBinding = DataBindingUtil.setContentView(this, R.layout.playplus_activity_enroll)
        binding.apply {
            this.setViewModel(this@EnrollActivity.viewModel)
            executePendingBindings()
        }
    }

    override fun onDestroy() {
        viewModel.navigationEvents.removeObservers(this)
        viewModel.errorEvents.removeObservers(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back does nothing while loadingState reports a request in progress.
        if (!viewModel.loadingState.isLoading) {
            super.onBackPressed()
        }
    }

    companion object IntentFactory {

        private const val EXTRA_PAYMENT_TYPE = "EnrollActivity://Extra/PaymentType"

        @JvmStatic
        fun createIntent(context: Context) = createIntent(context, null)

        @JvmStatic
        fun createIntent(context: Context, type: PaymentType?): Intent {
            return Intent(context, EnrollActivity::class.java).apply {
                putExtra(EXTRA_PAYMENT_TYPE, type)
            }
        }
    }

    /**
     * Maps each navigation action onto the activity; action types not listed in the when are
     * ignored.
     */
    private class EventObserver(private val activity: EnrollActivity) : Observer<NavigationAction> {

        override fun onChanged(action: NavigationAction) {
            when (action) {
                is NavigateBack -> {
                    activity.onBackPressed()
                }
                is NavigateToActivity -> {
                    // Finishing before startActivity removes this screen from the back stack,
                    // while the new activity still launches from this context.
                    if (action.finishCurrent) {
                        activity.finish()
                    }
                    activity.startActivity(Intent(activity, action.activityClass))
                    Unit
                }
                is NavigateToLoginActivity -> {
                    // The login action must carry a preselected account; a null one throws here.
                    val account = action.preselectedAccount!!
                    // Opens the account's login screen and reloads accounts only when it returns
                    // RESULT_OK; a cancelled login does nothing, and stream errors are logged as
                    // warnings.
                    RxAResult.with(activity)
                            .start(account.loginIntent)
                            .filter { result -> result.resultCode == Activity.RESULT_OK }
                            .subscribe(
                                    { activity.viewModel.loadAccounts() },
                                    LogDispatcher::warnException)
                }
                is NavigateToNavDirections -> {
                    activity.navigate(action.direction)
                    Unit
                }
                is NavigateToHome -> {
                    // Pops one nav destination, or opens the dashboard when nothing is left to
                    // pop.
                    activity.exitToDashboard()
                    Unit
                }
                is ContinueAction -> {
                    // Unlike NavigateToHome, this opens the dashboard directly without popping the
                    // navigation stack.
                    activity.openDashboard()
                    Unit
                }
                is NavigateToDialog -> {
                    activity.showErrorDialog(action.dialogTitle, action.dialogMessage)
                    Unit
                }
            }
        }
    }
}
