/*
 * Reacts to slider moves on a bet slip row. It maps progress to a stake in hundredths, shows the
 * payout the same way BetBoxListener does, stores the stake with setCount and enables or dims the
 * +/- buttons. Only user drags write the stake back into the text box. That write fires
 * BetBoxListener, which detaches this listener while it repositions the slider.
 */
package com.selmenix.sportsbook.ui

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.core.data.entity.BetItem
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.sportsbook.OddsConverter
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.betslip.BetSlipView
import com.selmenix.sportsbook.data.entities.BetStatus
import com.selmenix.sportsbook.ui.views.ObservableProgressBar
import java.math.BigDecimal

class BetSliderListener(private val itemView: View, private val presenter: BetSlipView, private val item: BetItem) : ObservableProgressBar.OnProgressChangeListener {

    override fun onProgressChanged(progressBar: ProgressBar,
                                   progress: Int,
                                   fromUser: Boolean) {
        // Bet status is reset only for user drags, not for progress set in code.
        if (fromUser) presenter.setBetStatus(item, BetStatus.NORMAL)

        // Each slider step is maxBets hundredths above minStake. With minStake 100, maxBets 50 and
        // progress 22, the amount is 1200, or 12.00 dollars.
        val amount = presenter.minStake + presenter.maxBets * progress

        // Hundredths to dollars at scale 2, so 1200 becomes 12.00.
        val bet = BigDecimal(amount)
                .setScale(2, CoreUtils.ROUNDING_MODE)
                .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE)
                .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE)



        val strOdds = item.formatValue(2)

        val textView = itemView.findViewById<TextView>(R.id.betslip_marketBetValue)
        if (strOdds == "SP") {
            val res = SportsbookApp.getStaticString(R.string.bettingslip_market_bet_value)
            val sp = SportsbookApp.getStaticString(R.string.bet_special_sp)
            textView.text = String.format(res, sp)
        } else {
            try {
                val bonusFactor = SportsPrefs.getBonusFactor().toDouble()
                val odds = BigDecimal(OddsConverter.formatOdds(strOdds, 3))
                // Payout is stake times odds times bonus factor. Any failure in parsing or
                // formatting lands in the empty catch and leaves the previous payout text and
                // index.
                val out = BigDecimal(bet.toDouble() * odds.toDouble() * bonusFactor).toDouble()
                val rounded = ViewUtils.roundAmount(out)
                item.setIndex(BigDecimal(rounded).setScale(2, BigDecimal.ROUND_HALF_UP)
                        .multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).toInt())

                val res = SportsbookApp.getStaticString(R.string.bettingslip_market_bet_value)
                textView.text = String.format(res, CoreUtils.formatDollars(rounded))
            } catch (ignored: Exception) {
            }

        }

        item.setCount(amount)

        val decreaseAmount = itemView.findViewById<TextView>(R.id.decrease_amount)
        // Each button is enabled only while item.percent stays inside the min/max stake; disabled
        // ones are drawn at 25% alpha.
        decreaseAmount.isEnabled = item.percent > presenter.minStake
        decreaseAmount.alpha = if (decreaseAmount.isEnabled) 1.0f else 0.25f

        val increaseAmount = itemView.findViewById<TextView>(R.id.increase_amount)
        increaseAmount.isEnabled = item.percent < presenter.maxStake
        increaseAmount.alpha = if (increaseAmount.isEnabled) 1.0f else 0.25f

        // Progress set in code, such as from typing, leaves the typed text alone. A drag writes
        // text like "12.00", which BetBoxListener parses back to 1200.
        if (fromUser) {
            val markerBetAmount = itemView.findViewById<EditText>(R.id.betslip_marketBetAmount_Box)
            markerBetAmount.setText(BigDecimal(amount)
                    .setScale(2, CoreUtils.ROUNDING_MODE)
                    .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE)
                    .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE).toString())
        }
    }
}
