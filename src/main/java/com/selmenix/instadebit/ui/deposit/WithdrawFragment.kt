/*
 * Builds the withdraw screen the same way as the deposit screen. The binding gets the presenter, a
 * help action and fixed amounts before WithdrawBinder wires it. A one-shot layout listener sizes
 * the amount input from the title's width, and the maximum title is filled from the stored maximum
 * deposit amount or cleared.
 */
package com.selmenix.instadebit.ui.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenix.ViewUtils
import com.selmenix.Wynn.R
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.instadebit.ui.InstadebitFragment
import com.selmenix.instadebit.ui.screens.WithdrawBinder
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.databinding.FragmentInstadebitWithdrawBinding
import java.math.BigDecimal
import java.math.RoundingMode

class WithdrawFragment : InstadebitFragment() {
    private var binding: FragmentInstadebitWithdrawBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInstadebitWithdrawBinding.inflate(inflater, container)
        val b = binding!!

        // The safe call passes a null view model when the fragment has no instadebit activity.
        b.setViewModel(instadebitActivity?.presenter)
        b.setNavController(WithdrawFragmentDirections.actionWithdrawFragmentToHelpFragment())

        b.setBalance(BigDecimal(10).apply { setScale(0, RoundingMode.HALF_UP) })
        b.setMinimumLimit(BigDecimal(25).apply { setScale(0, RoundingMode.HALF_UP) })
        b.setWithdrawAmount(BigDecimal(50).apply { setScale(0, RoundingMode.HALF_UP) })
        b.setQuickSelectAmountA(BigDecimal(100).apply { setScale(0, RoundingMode.HALF_UP) })
        b.setQuickSelectAmountB(BigDecimal(200).apply { setScale(0, RoundingMode.HALF_UP) })
        b.setQuickSelectAmountC(BigDecimal(500).apply { setScale(0, RoundingMode.HALF_UP) })

        // Runs only after the balance, the limit and all three quick-select amounts have been set.
        WithdrawBinder.bind(b)

        b.textWithdrawAmountTitle.addOnLayoutChangeListener(LayoutListener(b))

        // The value read here is the stored maximum deposit amount. NaN clears the title; anything
        // else is shown as dollars in the localized withdraw title.
        val maxDepositAmount = SportsPrefs.getMaxDepositAmount()
        if (maxDepositAmount.isNaN()) {
            b.textMaximumLimitTitle.text = null
        } else {
            val title = SportsbookApp.getStaticString(R.string.instadebit_withdraw_maximum_limit_title)
            // The string form keeps the printed decimal, so 99.9 stays 99.9 rather than its binary
            // expansion.
            b.textMaximumLimitTitle.text = String.format(title, CoreUtils.formatDollarsBigDecimal(BigDecimal("$maxDepositAmount")))
        }

        return b.root
    }

    // Sizes the amount input from the title's measured width once the title has been laid out
    class LayoutListener(private val binding: FragmentInstadebitWithdrawBinding) : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // An early callback can come before the title has any width. Only when left and right
            // differ, say 0 and 320, is the measured width copied. The listener then removes
            // itself, so the resize happens once.
            if (left != right) {
                ViewUtils.setWidth(binding.inputAmount, binding.textWithdrawAmountTitle.measuredWidth)
                v?.removeOnLayoutChangeListener(this)
            }
        }
    }
}
