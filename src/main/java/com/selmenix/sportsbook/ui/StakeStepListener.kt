/*
 * Handles the +/- stake buttons. It shifts the item's stake by a fixed step in hundredths, enables
 * and recolors both buttons against the min/max stake, and writes the new stake into the amount
 * box as dollars. That write triggers the box's text watcher, which updates the payout and slider.
 */
package com.selmenix.sportsbook.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.BetItem
import com.selmenix.core.util.CoreUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.data.betslip.BetSlipView
import java.math.BigDecimal

class StakeStepListener(private val itemView: View,
                        private val presenter: BetSlipView,
                        private val item: BetItem,
                        private val stepAmount: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            // stepAmount is signed, so a negative value steps down. No clamp is applied here; only
            // the enabled flags below keep further clicks from passing the limits.
            item.setCount(item.percent + stepAmount)
            val increaseAmount = itemView.findViewById<TextView>(R.id.increase_amount)
            increaseAmount.isEnabled = item.percent < presenter.maxStake
            increaseAmount.setTextColor(if (increaseAmount.isEnabled)
                ContentManager.getBetslipPlusMinusOnColor()
            else
                ContentManager.getBetslipPlusMinusOffColor())


            val decreaseAmount = itemView.findViewById<TextView>(R.id.decrease_amount)
            decreaseAmount.isEnabled = item.percent > presenter.minStake
            decreaseAmount.setTextColor(if (decreaseAmount.isEnabled)
                ContentManager.getBetslipPlusMinusOnColor()
            else
                ContentManager.getBetslipPlusMinusOffColor())


        } catch (ignored: NumberFormatException) {
        }

        // For example, a percent of 1250 is written as "12.50".
        val markerBetAmount = itemView.findViewById<EditText>(R.id.betslip_marketBetAmount_Box)
        markerBetAmount.setText(BigDecimal(item.percent)
                .setScale(2, CoreUtils.ROUNDING_MODE)
                .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE)
                .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE).toString())
    }

}
