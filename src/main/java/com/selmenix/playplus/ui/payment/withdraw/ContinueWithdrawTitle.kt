/*
 * Presets the withdraw screen's payment UI model. Funds are hidden, the destination is a default
 * account, loading is off, there is no SSN entry, and the button shows the continue-withdraw
 * label.
 */
package com.selmenix.playplus.ui.payment.withdraw

import android.content.Context
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.AccountHelper
import com.selmenix.playplus.ui.payment.PaymentViewModel

class ContinueWithdrawTitle(context: Context) : PaymentViewModel() {

    init {
        hideFunds()

        toAccount = AccountHelper.createDefaultAccount()
        isLoading = false

        hasSSNInput = false
        paymentButtonText = context.getString(R.string.playplus_payment_continue_withdraw_title)
    }
}
