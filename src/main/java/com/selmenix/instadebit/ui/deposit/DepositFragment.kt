/*
 * Builds the deposit screen. onCreateView inflates DepositBinding and gives it the activity's
 * presenter, the action to the help screen and a set of fixed amounts, then lets DepositBinder
 * wire the views. A layout listener later widens the amount input to match the deposit label, and
 * does this once. The maximum label is filled from the stored maximum deposit, or cleared.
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
import com.selmenix.instadebit.ui.screens.DepositBinder
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.databinding.DepositBinding
import java.math.BigDecimal
import java.math.RoundingMode

class DepositFragment : InstadebitFragment() {
    private var binding: DepositBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DepositBinding.inflate(inflater, container)
        val b = binding!!

        // The safe call passes a null view model when the fragment has no instadebit activity.
        b.setViewModel(instadebitActivity?.presenter)
        b.setNavController(DepositFragmentDirections.actionDepositFragmentToHelpFragment())

        b.setDepositAmount(BigDecimal(10).apply { setScale(0, RoundingMode.HALF_UP) })
        b.setMinimumAmount(BigDecimal(25).apply { setScale(0, RoundingMode.HALF_UP) })
        b.setMaximumAmount(BigDecimal(50).apply { setScale(0, RoundingMode.HALF_UP) })
        b.setQuickSelectAmount(BigDecimal(100).apply { setScale(0, RoundingMode.HALF_UP) })
        b.setFeeAmount(BigDecimal(200).apply { setScale(0, RoundingMode.HALF_UP) })
        b.setLimitAmount(BigDecimal(500).apply { setScale(0, RoundingMode.HALF_UP) })

        // Runs only after the presenter, the help action and every amount above have been set on
        // the binding.
        DepositBinder.bind(b)

        b.depositLabel.addOnLayoutChangeListener(LayoutListener(b))

        // A NaN maximum leaves the label empty; any other value is formatted as dollars into the
        // localized title's placeholder.
        val maxDepositAmount = SportsPrefs.getMaxDepositAmount()
        if (maxDepositAmount.isNaN()) {
            b.maximumLabel.text = null
        } else {
            val title = SportsbookApp.getStaticString(R.string.instadebit_deposit_maximum_limit_title)
            // Building the BigDecimal from the string form keeps the printed decimal. For example,
            // 99.9 stays 99.9 instead of the long binary expansion a BigDecimal made straight from
            // the double would give.
            b.maximumLabel.text = String.format(title, CoreUtils.formatDollarsBigDecimal(BigDecimal("$maxDepositAmount")))
        }

        return b.root
    }

    // Sizes the amount input from the title's measured width once the title has been laid out
    class LayoutListener(private val binding: DepositBinding) : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // An early callback can come before the label has any width. Only when left and right
            // differ, say 0 and 320, is the measured width copied. The listener then removes
            // itself, so the resize happens once.
            if (left != right) {
                ViewUtils.setWidth(binding.amountInput, binding.depositLabel.measuredWidth)
                v?.removeOnLayoutChangeListener(this)
            }
        }
    }
}
