/*
 * Shows the receipt of a completed payment and sends the player to the dashboard afterwards.
 * onCreate builds the Dagger component, gets the ViewModel, subscribes to its navigation events
 * and errors, and copies the receipt from the intent into the shared state. It then inflates the
 * layout, binds it and applies the styler. onStart asks the ViewModel to refresh the balance, and
 * onDestroy drops the observers. Callers build the intent with createIntent, which stores the
 * receipt under the same key that onCreate reads.
 */
package com.selmenix.playplus.ui.payment.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.eventwrapper.livedata.single.observe.event.SingleEvents
import com.selmenix.Wynn.R
import com.selmenix.core.error.ApiErrorException
import com.selmenix.core.settings.AppComponentHolder
import com.selmenix.core.ui.navigation.NavigateBack
import com.selmenix.core.ui.navigation.NavigateToHome
import com.selmenix.playplus.data.PaymentReceipt
import com.selmenix.playplus.di.DaggerPlayPlusComponent
import com.selmenix.playplus.ui.BasePlayPlusActivity
import com.selmenix.playplus.ui.enroll.actions.ContinueAction
import com.selmenix.sportsbook.databinding.PaymentSuccessBinding

class PaymentSuccessActivity : BasePlayPlusActivity() {

    private lateinit var binding: PaymentSuccessBinding
    private lateinit var viewModel: PaymentSuccessViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = DaggerPlayPlusComponent.builder().withCoreComponent(AppComponentHolder.component).build()
        appComponent.inject(this)
        // ViewModelProvider keeps one ViewModel per activity across configuration changes, so the
        // state filled below belongs to it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentSuccessViewModel::class.java)
        // Every navigation action, whether back, home or continue, ends on the same dashboard
        // screen.
        SingleEvents.of(viewModel.events).observe(this, Observer { navigationAction ->
            when (navigationAction) {
                is NavigateBack -> openDashboard()
                is NavigateToHome -> openDashboard()
                is ContinueAction -> openDashboard()
            }})

        SingleEvents.of(viewModel.errors).observe(this, Observer { error ->
            when(error) {
                is ApiErrorException -> {
                    // API failures go to showError; any other throwable gets a dialog with its
                    // localized message, or the general error text when that message is null.
                    showError(error.error)
                }
                else -> showErrorDialog(getString(R.string.dialog_error_title), error.localizedMessage
                        ?: getString(R.string.error_general))
            }})
        val model = viewModel.state
        // A missing receipt stops creation with an exception, since the screen has nothing to show
        // without it.
        model.receipt = intent.getParcelableExtra("PaymentSuccessActivity://Extra/Receipt")
                ?: throw IllegalArgumentException("PaymentSuccessActivity must be called with a PaymentReceipt parameter")
        // The title is the payment name of the receipt's type, or null when the type is absent.
        model.title = viewModel.state.receipt?.type?.paymentName
        binding = DataBindingUtil.setContentView(this, R.layout.playplus_activity_payment_succeed)
        binding.setViewModel(viewModel)
        // model is the same object as viewModel.state, so the layout binds to the populated
        // receipt and title.
        binding.setItem(model)
        PaymentSuccessStyler.bind(binding)
        binding.executePendingBindings()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the screen fetches and stores the balance
        // again.
        viewModel.start()
    }


    override fun onDestroy() {
        viewModel.events.removeObservers(this)
        viewModel.errors.removeObservers(this)
        super.onDestroy()
    }

    companion object IntentFactory {
        fun createIntent(context: Context, receipt: PaymentReceipt): Intent =
            Intent(context, PaymentSuccessActivity::class.java)
                .putExtra("PaymentSuccessActivity://Extra/Receipt", receipt)
    }
}
