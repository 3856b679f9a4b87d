/*
 * Presets the transfer screen's payment UI model: funds are hidden, SSN entry is enabled, and the
 * button shows the continue-transfer label.
 */
package com.selmenix.playplus.ui.payment.transfer

import android.content.Context
import com.selmenix.Wynn.R
import com.selmenix.playplus.ui.payment.PaymentViewModel

class ContinueTransferTitle(context: Context) : PaymentViewModel() {

    init {
        hideFunds()

        hasSSNInput = true
        paymentButtonText = context.getString(R.string.playplus_payment_continue_transfer_title)
    }
}
