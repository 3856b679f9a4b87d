/*
 * Launches the transfer flow on the shared payment activity. It builds the intent for opening it
 * and supplies a TransferViewModel through the injected factory.
 */
package com.selmenix.playplus.ui.payment.transfer

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.selmenix.playplus.ui.payment.BasePaymentActivity

class TransferActivity : BasePaymentActivity() {

    override fun createViewModel() {
        // ViewModelProvider returns the same TransferViewModel for this activity across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(TransferViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, TransferActivity::class.java)
        }
    }
}
