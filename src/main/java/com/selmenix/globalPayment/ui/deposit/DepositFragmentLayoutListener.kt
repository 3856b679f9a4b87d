/*
 * Makes amountEditText as wide as quickAmountEightView once the listened view is laid out with a
 * non-zero width, then removes itself.
 */
package com.selmenix.globalPayment.ui.deposit

import android.view.View
import com.selmenix.setViewWidth
import com.selmenix.sportsbook.databinding.DepositFragmentBinding

class DepositFragmentLayoutListener(
    private val binding: DepositFragmentBinding
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Equal left and right means zero width, so the listener stays attached and waits for a
        // later layout pass.
        if (left != right) {
            binding.amountEditText.setViewWidth(binding.quickAmountEightView.measuredWidth)
            v?.removeOnLayoutChangeListener(this)
        }
    }
}
