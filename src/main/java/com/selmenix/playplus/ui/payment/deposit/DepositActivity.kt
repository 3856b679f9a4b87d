package com.selmenix.playplus.ui.payment.deposit

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.selmenix.playplus.ui.payment.BasePaymentActivity

/**
 * This activity simply creates the viewModel and sets it.
 */
class DepositActivity : BasePaymentActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, DepositActivity::class.java)
    }

    /**
     * The view model is fetched from ViewModelProvider, so a configuration change reuses the same
     * instance instead of building a new one.
     */
    override fun createViewModel() {
        // The view model is created through the activity's factory.
        val viewModel = ViewModelProvider(this, viewModelFactory)
            .get(DepositViewModel::class.java)
        // Hands the view model to BasePaymentActivity, which does the rest of the screen wiring.
        this.viewModel = viewModel
    }


}
