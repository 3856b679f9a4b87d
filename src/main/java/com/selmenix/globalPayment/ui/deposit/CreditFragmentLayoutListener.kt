/*
 * Makes amountInput as wide as limitText once the listened view is laid out with a non-zero width,
 * then detaches itself.
 */
package com.selmenix.globalPayment.ui.deposit

import android.view.View
import com.selmenix.setViewWidth
import com.selmenix.sportsbook.databinding.GlobalPaymentCreditBinding

class CreditFragmentLayoutListener(
    private val binding: GlobalPaymentCreditBinding
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Equal left and right means zero width, so the listener stays attached and tries again on
        // the next layout.
        if (left != right) {
            binding.amountInput.setViewWidth(binding.limitText.measuredWidth)
            v?.removeOnLayoutChangeListener(this)
        }
    }
}
