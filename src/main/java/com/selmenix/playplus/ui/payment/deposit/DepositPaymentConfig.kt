package com.selmenix.playplus.ui.payment.deposit

import android.content.Context
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.AccountHelper
import com.selmenix.playplus.ui.payment.PaymentViewModel

/**
 * Adapts PaymentViewModel for use by Deposit module by adding some required config and labeling.
 */
class DepositPaymentConfig(context: Context) : PaymentViewModel() {

    /**
     * Deposits always draw from a default account, so the source arrow is hidden and an SSN input
     * is required.
     */
    init {
        fromAccount = AccountHelper.createDefaultAccount()
        showFromAccountArrow = false
        hasSSNInput = true
        paymentButtonText = context.getString(R.string.playplus_payment_continue_deposit_title)
    }
}
