/*
 * Launches the withdraw flow on the shared payment activity. It builds the intent for opening it
 * and supplies a WithdrawViewModel through the injected factory.
 */
package com.selmenix.playplus.ui.payment.withdraw

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.selmenix.playplus.ui.payment.BasePaymentActivity

class WithdrawActivity: BasePaymentActivity() {

    override fun createViewModel() {
        // ViewModelProvider returns the same WithdrawViewModel for this activity across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(WithdrawViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, WithdrawActivity::class.java)
        }
    }
}
