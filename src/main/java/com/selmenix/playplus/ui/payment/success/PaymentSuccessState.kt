/*
 * Holds the title and receipt shown on the success screen; both stay null until the activity sets
 * them.
 */
package com.selmenix.playplus.ui.payment.success

import com.selmenix.core.ui.UiModel
import com.selmenix.core.ui.UiModelDelegate
import com.selmenix.playplus.data.PaymentReceipt

class PaymentSuccessState : UiModel() {
    var title : String? by UiModelDelegate(null, this)
    var receipt : PaymentReceipt? by UiModelDelegate(null, this)
}
