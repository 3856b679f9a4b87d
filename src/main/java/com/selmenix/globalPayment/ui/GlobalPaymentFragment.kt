/*
 * A base for payment fragments that exposes their host as a PaymentView, and it throws
 * IllegalAccessException if the host does not implement that interface.
 */
package com.selmenix.globalPayment.ui

import androidx.annotation.CallSuper
import com.selmenix.core.ui.base.BaseFragment
import com.selmenix.globalPayment.view.PaymentView

open class GlobalPaymentFragment : BaseFragment() {

    val paymentActivity: PaymentView
        get() = (activity as? PaymentView) ?: throw IllegalAccessException("Activity must implement IGlobalPaymentActivity")

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
