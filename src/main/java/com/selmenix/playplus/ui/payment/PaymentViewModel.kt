/*
 * Holds the payment screen's state for subclasses to fill in. Each property is delegated to
 * UiModelDelegate, which is given the property's starting value and this model.
 */
package com.selmenix.playplus.ui.payment

import com.selmenix.core.data.entity.Account
import com.selmenix.core.ui.UiModel
import com.selmenix.core.ui.UiModelDelegate
import java.math.BigDecimal

abstract class PaymentViewModel : UiModel() {
    var title: String? by UiModelDelegate<String?>(null, this)
    var available: Double? by UiModelDelegate<Double?>(null, this)
    var isLoadingBalance: Boolean by UiModelDelegate(false, this)
    var hasSSNInput: Boolean by UiModelDelegate(false, this)
    var showFunds: Boolean by UiModelDelegate(true, this)
    var fromAccount: Account? by UiModelDelegate<Account?>(null, this)
    var showFromAccountArrow: Boolean by UiModelDelegate(true, this)
    var toAccount: Account? by UiModelDelegate<Account?>(null, this)
    var showToAccountArrow: Boolean by UiModelDelegate(true, this)
    /**
     * The total is kept as a BigDecimal, while available is a Double.
     */
    var totalAmount: BigDecimal? by UiModelDelegate<BigDecimal?>(null, this)
    var last4DigitOfSSN: String? by UiModelDelegate<String?>(null, this)
    var paymentButtonText: String? by UiModelDelegate<String?>(null, this)
    var isLoading: Boolean by UiModelDelegate(false, this)

    /**
     * Sets showFunds, which starts as true, to false.
     */
    fun hideFunds() {
        showFunds = false
    }
}
