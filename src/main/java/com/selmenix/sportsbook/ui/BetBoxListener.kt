/*
 * Keeps a bet slip row's stake box, payout text, item values and slider in step while the user
 * types. onTextChanged parses the typed dollar amount into hundredths. Values too large for an Int
 * are rejected by setting a flag, and afterTextChanged then restores the last accepted text. Other
 * values update the item and move the slider while its listener is detached. The payout logic
 * matches BetSliderListener: stake times odds times bonus factor, shown as text and stored via
 * setIndex in hundredths.
 */
package com.selmenix.sportsbook.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.core.data.entity.BetItem
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.OddsConverter
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.betslip.BetSlipView
import com.selmenix.sportsbook.data.entities.BetStatus
import com.selmenix.sportsbook.ui.views.ObservableProgressBar
import java.math.BigDecimal

class BetBoxListener(private val itemView: View, private val presenter: BetSlipView, private val item: BetItem) : TextWatcher {

    /**
     * Last text that parsed and was accepted; it starts as whatever the box holds when the
     * listener is built.
     */
    private var prevText: String = itemView.findViewById<EditText>(R.id.betslip_marketBetAmount_Box).text.toString()
    /**
     * Set in onTextChanged and acted on in afterTextChanged, where the box's text can be replaced.
     */
    private var overflowPending: Boolean = false

    init {
        LogDispatcher.verbose("BetBoxListener "+"mPrevText: $prevText")
    }

    override fun afterTextChanged(s: Editable) {
        LogDispatcher.verbose("BetBoxListener "+"afterTextChanged - mOverflow: $overflowPending")
        if (overflowPending) {
            overflowPending = false
            val editText = itemView.findViewById<EditText>(R.id.betslip_marketBetAmount_Box)
            // This setText fires onTextChanged again with the old text, which parses normally and
            // re-sets prevText to the same value.
            editText.setText(prevText)
            editText.setSelection(prevText.length)
            LogDispatcher.verbose("BetBoxListener "+"afterTextChanged - mOverflow - mPrevText: $prevText")
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sOriginal: CharSequence, start: Int, before: Int, count: Int) {
        var s = sOriginal.toString()
        LogDispatcher.verbose("BetBoxListener "+"onTextChanged - amountStr: $s")
        LogDispatcher.verbose("BetBoxListener "+"onTextChanged - start: $start")
        LogDispatcher.verbose("BetBoxListener "+"onTextChanged - before: $before")
        LogDispatcher.verbose("BetBoxListener "+"onTextChanged - count: $count")

        // A leading "$" and the whitespace after it are dropped, so "$ 12.5" is parsed as "12.5".
        if(s.startsWith("$")) {
            s = s.substring(1).trim { it <= ' ' }
        }

        try {
            // Empty, "." or non-numeric text throws NumberFormatException and is caught below,
            // leaving the item, slider and prevText untouched. For example, "12.34" becomes 1234,
            // and "12.345" becomes 1234.5, which toInt truncates to 1234.
            val input = BigDecimal(s)
                    .multiply(BigDecimal.TEN)
                    .multiply(BigDecimal.TEN)
            // Computed before the range check; on overflow this value is discarded by the early
            // return.
            val amount = input.toInt()
            // amounts that don't fit in an int are rejected; afterTextChanged then restores the
            // previous text
            if (input >= BigDecimal(Integer.MAX_VALUE)) {
                LogDispatcher.warn("BetBoxListener "+"onTextChanged overflow")
                overflowPending = true
                return
            }

            presenter.setBetStatus(item, BetStatus.NORMAL, false)
            LogDispatcher.warn("BetBoxListener "+"onTextChanged $this amount = $amount")

            prevText = sOriginal.toString()

            updateBetAmount(amount)

            val slider = itemView.findViewById<ObservableProgressBar>(R.id.betslip_betSlider)
            // The slider's listener must be a BetSliderListener or this cast throws.
            val listener = slider.onProgressBarChangeListener as BetSliderListener
            // Detached so moving the slider doesn't let BetSliderListener recompute the stake from
            // the rounded-down position and overwrite the typed amount through setCount.
            slider.onProgressBarChangeListener = null
            // Inverse of BetSliderListener's amount formula, with integer division. With minStake
            // 100 and maxBets 50, an amount of 1234 gives position 22.
            val pos = (amount - presenter.minStake) / presenter.maxBets
            // When the position hasn't changed, progress is moved away and back, so the final
            // assignment differs from the value just set.
            if (pos == slider.progress) {
                slider.progress = pos + 1
                slider.progress = pos - 1
            }
            slider.progress = pos
            slider.onProgressBarChangeListener = listener
        } catch (e: NumberFormatException) {
            return
        }
    }

    /**
     * Besides the payout, this stores the stake with setCount. It then enables each +/- button
     * only while item.percent, read after setCount, is inside the min/max stake, and dims disabled
     * ones to 25% alpha.
     */
    fun updateBetAmount(amount: Int) {
        LogDispatcher.verbose("BetBoxListener "+"updateBetAmount - amount: $amount")

        updateBetValue(amount)

        item.setCount(amount)

        val decreaseAmount = itemView.findViewById<TextView>(R.id.decrease_amount)
        decreaseAmount.isEnabled = item.percent > presenter.minStake
        decreaseAmount.alpha = if (decreaseAmount.isEnabled) 1.0f else 0.25f

        val increaseAmount = itemView.findViewById<TextView>(R.id.increase_amount)
        increaseAmount.isEnabled = item.percent < presenter.maxStake
        increaseAmount.alpha = if (increaseAmount.isEnabled) 1.0f else 0.25f

    }


    private fun updateBetValue(amount: Int) {
        // Converts hundredths to dollars at scale 2, so 1234 becomes 12.34.
        val bet = BigDecimal(amount)
                .setScale(2, CoreUtils.ROUNDING_MODE)
                .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE)
                .divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE)

        val strOdds = item.formatValue(2)

        val textView = itemView.findViewById<TextView>(R.id.betslip_marketBetValue)
        // An odds string of "SP" shows the special SP label instead of a computed payout.
        if (strOdds == "SP") {
            val res = SportsbookApp.getStaticString(R.string.bettingslip_market_bet_value)
            val sp = SportsbookApp.getStaticString(R.string.bet_special_sp)
            textView.text = String.format(res, sp)
        } else {
            try {
                val bonusFactor = SportsPrefs.getBonusFactor().toDouble()
                val odds = BigDecimal(OddsConverter.formatOdds(strOdds, 3))
                // With a bet of 12.34, an odds value of 2.5 and a bonus factor of 1.0, out is
                // 30.85 before roundAmount. setIndex then receives the rounded result times 100.
                val out = BigDecimal(bet.toDouble() * odds.toDouble() * bonusFactor).toDouble()
                val rounded = ViewUtils.roundAmount(out)
                item.setIndex(BigDecimal(rounded).setScale(2, BigDecimal.ROUND_HALF_UP)
                        .multiply(BigDecimal.TEN).multiply(BigDecimal.TEN).toInt())
                val res = SportsbookApp.getStaticString(R.string.bettingslip_market_bet_value)
                textView.text = String.format(res, CoreUtils.formatDollars(rounded))
            } catch (ignored: Exception) {
            }

        }
    }
}
