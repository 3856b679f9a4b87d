/*
 * An abstract payment screen that binds the payment layout to a view model supplied by a subclass,
 * loads the user's accounts and turns view-model navigation events into screen changes. A
 * subclass's createViewModel must assign viewModel before onCreate binds the layout. onStart
 * either fetches the accounts or, if some are already loaded, shows the form and loads payment
 * info. The accounts observer either redirects to enrollment or reveals the form. Account choices
 * made in the selector are written back into viewModel.uiModel, and errors from the view model are
 * shown as dialogs.
 */
package com.selmenix.playplus.ui.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.eventwrapper.livedata.single.observe.event.SingleEvents
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.Account
import com.selmenix.core.data.entity.AccountHelper
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.ui.navigation.NavigateBack
import com.selmenix.core.ui.navigation.NavigateToActivity
import com.selmenix.core.ui.navigation.NavigateToDialog
import com.selmenix.core.ui.navigation.NavigateToHome
import com.selmenix.core.ui.navigation.NavigateToNavDirections
import com.selmenix.core.ui.navigation.NavigationAction
import com.selmenix.core.util.CoreUtils
import com.selmenix.playplus.data.PaymentReceipt
import com.selmenix.playplus.data.PaymentType
import com.selmenix.playplus.ui.BasePlayPlusActivity
import com.selmenix.playplus.ui.enroll.EnrollActivity
import com.selmenix.playplus.ui.fund.FundAccountActivity
import com.selmenix.playplus.ui.payment.navigation.NavigateToEntitySelector
import com.selmenix.playplus.ui.payment.navigation.NavigateToFunds
import com.selmenix.playplus.ui.payment.navigation.NavigateToPaymentSucceed
import com.selmenix.playplus.ui.payment.selector.EntitySelectorActivity
import com.selmenix.playplus.ui.payment.success.PaymentSuccessActivity
import com.selmenix.setPadding
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.databinding.PaymentBinding
import com.victor.rxaresult.RxAResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.math.RoundingMode

abstract class BasePaymentActivity : BasePlayPlusActivity() {
    /**
     * Assigned only by a subclass's createViewModel; any read before that throws, because it is
     * lateinit.
     */
    protected lateinit var viewModel: BasePaymentViewModel
    protected lateinit var binding: PaymentBinding

    /**
     * Maps each NavigationAction from viewModel.viewState to an activity call; it keeps a strong
     * reference to the activity, which is why onDestroy removes the observers.
     */
    private class EventObserver(private val activity: BasePaymentActivity) : Observer<NavigationAction> {
        override fun onChanged(action: NavigationAction) {
            when (action) {
                is NavigateBack -> activity.onBackPressed()

                is NavigateToActivity -> {
                    // finish only schedules this activity's removal, so the startActivity below
                    // still launches the next screen.
                    if (action.finishCurrent) {
                        activity.finish()
                    }

                    activity.startActivity(Intent(activity, action.activityClass))
                }

                is NavigateToFunds -> {
                    // Any result emitted by the fund screen triggers fetchBalance, whatever its
                    // result code; stream errors are only logged.
                    RxAResult.with(activity)
                        .start(
                            FundAccountActivity.IntentFactory.createIntent(
                                activity,
                                action.account,
                                activity.viewModel.getPaymentType()
                            )
                        )
                        .subscribe(
                            Consumer { activity.viewModel.fetchBalance() },
                            Consumer<Throwable> { LogDispatcher.warnException(it) }
                        )
                }

                is NavigateToEntitySelector -> {
                    RxAResult.with(activity)
                        .start(
                            EntitySelectorActivity.IntentFactory.createIntent(
                                activity,
                                activity.viewModel.getPaymentType(),
                                action.selectedAccount
                            )
                        )
                        .filter { it.data.hasExtra("account") }
                        .map { it.data.getParcelableExtra<Account>("account") }
                        .subscribe(Consumer { account ->
                            if (action.isFromAccount) {
                                activity.viewModel.uiModel.fromAccount = account
                            } else {
                                activity.viewModel.uiModel.toAccount = account
                            }

                            // Accounts other than the one just picked. When exactly one remains,
                            // the opposite side is auto-filled with it. For example, with accounts
                            // [A, B], picking A as the source sets the destination to B. A null
                            // accounts value yields an empty list, so nothing is auto-filled.
                            val otherValidAccounts = activity.viewModel.accounts.value?.filter {
                                it != account
                            } ?: listOf()
                            if (otherValidAccounts.size == 1) {
                                if (action.isFromAccount) {
                                    val toAccount = activity.viewModel.uiModel.toAccount

                                    // A play account already chosen as the destination is kept
                                    // rather than replaced by the auto-fill.
                                    if (toAccount != null && AccountHelper.isPlayAccount(toAccount)) {
                                        return@Consumer
                                    }

                                    activity.viewModel.uiModel.toAccount = otherValidAccounts[0]
                                } else {
                                    val fromAccount = activity.viewModel.uiModel.fromAccount

                                    // Same rule for the source side: an existing play account is
                                    // never overwritten.
                                    if (fromAccount != null && AccountHelper.isPlayAccount(fromAccount)) {
                                        return@Consumer
                                    }

                                    activity.viewModel.uiModel.fromAccount = otherValidAccounts[0]
                                }
                            }
                        }, Consumer<Throwable> { LogDispatcher.warnException(it) })
                }

                is NavigateToPaymentSucceed -> {
                    // If any of amount, source or destination is still null, the success event is
                    // ignored and no receipt screen opens.
                    val totalAmount = activity.viewModel.uiModel.totalAmount ?: return
                    val fromAccount = activity.viewModel.uiModel.fromAccount ?: return
                    val toAccount = activity.viewModel.uiModel.toAccount ?: return

                    val receipt = PaymentReceipt(
                        activity.viewModel.getPaymentType(),
                        totalAmount,
                        fromAccount,
                        toAccount,
                        action.transactionId
                    )
                    val intent = PaymentSuccessActivity.IntentFactory.createIntent(
                        activity,
                        receipt
                    )
                    activity.startActivity(intent)
                }

                is NavigateToNavDirections -> activity.navigate(action.direction)

                is NavigateToHome -> activity.exitToDashboard()

                is NavigateToDialog -> activity.showErrorDialog(action.dialogTitle, action.dialogMessage)
            }
        }
    }

    /**
     * Subclasses must override this to assign viewModel; calling super reaches this throw.
     */
    protected open fun createViewModel() {
        throw IllegalStateException("The function 'createViewModel' must be overridden without calling the 'super.createViewModel()'")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the binding block, which reads viewModel and its uiModel.
        createViewModel()

        binding = DataBindingUtil.setContentView<PaymentBinding>(this, R.layout.playplus_activity_payment).apply {
            setPaymentViewModel(viewModel)
            setPaymentItem(viewModel.uiModel)

            // The form is enabled only when uiModel reports SSN input.
            setEnabled(viewModel.uiModel.hasSSNInput)

            setAmount(10.toBigDecimal().setScale(0, RoundingMode.HALF_UP))
            setLimit(25.toBigDecimal().setScale(0, RoundingMode.HALF_UP))
            setFee(50.toBigDecimal().setScale(0, RoundingMode.HALF_UP))
            setTotal(100.toBigDecimal().setScale(0, RoundingMode.HALF_UP))
            setMaxAmount(200.toBigDecimal().setScale(0, RoundingMode.HALF_UP))
            setBalance(500.toBigDecimal().setScale(0, RoundingMode.HALF_UP))

            // Once the title has a width, offset the amount input by it and stop listening
            detailText8.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // A zero width (left equal to right) means the title is not laid out yet, so
                    // the listener stays attached until a real width arrives.
                    if (left != right) {
                        binding.amountInput.setPadding(binding.detailText8.measuredWidth)
                        v?.removeOnLayoutChangeListener(this)
                    }
                }
            })
        }

        // The limit label is filled only for deposits with a stored maximum that is not NaN;
        // otherwise it is cleared.
        val maximumLimitAmount = SportsPrefs.getMaxDepositAmount()
        if (!maximumLimitAmount.isNaN() && viewModel.getPaymentType() == PaymentType.DEPOSIT) {
            binding.detailText9.text = String.format(SportsbookApp.getStaticString(R.string.playplus_payment_maximum_limit_title), CoreUtils.formatDollarsBigDecimal(maximumLimitAmount.toBigDecimal()))
        } else {
            binding.detailText9.text = null
        }

        PaymentFormBinder.bind(binding)

        // If any account is logged in but not enrolled in Sightline, this screen finishes and
        // enrollment opens instead. An empty list leaves the form hidden and payment info
        // unloaded.
        SingleEvents.of(viewModel.accounts).observe(this, Observer<List<Account>> { accounts ->
            val hasLoggedInAccount = accounts.any { it.isLoggedIn && !it.isEnrolledInSightline }

            if (hasLoggedInAccount) {
                finish()
                startActivity(EnrollActivity.IntentFactory.createIntent(this, viewModel.getPaymentType()))
                return@Observer
            }

            if (accounts.isNotEmpty()) {
                binding.rootLayout.visibility = View.VISIBLE
                viewModel.loadPaymentInfo()
            }
        })

        // Navigation events go through EventObserver above.
        SingleEvents.of(viewModel.viewState).observe(this, EventObserver(this))
        // An ApiErrorException is shown through showError with its error; any other throwable
        // opens a dialog with its localized message, or the general error text when that message
        // is null.
        SingleEvents.of(viewModel.errors).observe(this, Observer<Throwable> { throwable ->
            if (throwable is ApiErrorException) {
                showError(throwable.error)
            } else {
                showErrorDialog(
                    getString(R.string.dialog_error_title),
                    throwable.localizedMessage ?: getString(R.string.error_general)
                )
            }
        })
        // The title comes from the payment type, so each subclass's type decides the heading.
        viewModel.uiModel.title = viewModel.getPaymentType().paymentName

        // Forces the binding to apply its values at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun onStart() {
        super.onStart()

        // The condition holds when the value is null or an empty list. Accounts are fetched on the
        // io scheduler, mapped by AccountListMapper and posted to accounts; that triggers the
        // observer registered in onCreate. The subscription is added to viewModel.disposables.
        if (viewModel.accounts.value?.isEmpty() != false) {
            viewModel.disposables.add(
                viewModel.repository.getAccounts()
                    .subscribeOn(Schedulers.io())
                    .map { @Suppress("UNCHECKED_CAST") (AccountListMapper(viewModel.context).apply(it) as List<Account>) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(viewModel.accounts::postValue, viewModel.errors::postValue)
            )
        } else {
            // Accounts loaded earlier skip the fetch, so returning to this screen shows the form
            // and reloads payment info directly.
            binding.rootLayout.visibility = View.VISIBLE
            viewModel.loadPaymentInfo()
        }
    }

    /**
     * Observers for this activity are removed before super.onDestroy runs.
     */
    override fun onDestroy() {
        viewModel.errors.removeObservers(this)
        viewModel.viewState.removeObservers(this)
        viewModel.accounts.removeObservers(this)
        super.onDestroy()
    }
}
