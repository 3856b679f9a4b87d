package com.selmenix.sportsbook.data

import androidx.recyclerview.widget.DiffUtil
import com.selmenix.core.data.entity.BetItem
import com.selmenix.sportsbook.data.betslip.BetSlipView

/**
 * Items are compared as BetItem; any other item type fails with a ClassCastException.
 */
class BetDiffCallback(private val presenter: BetSlipView) : DiffUtil.ItemCallback<Any>() {

    // Bet type seen at the last change payload; a different current bet type marks every item as changed.
    private var betType = presenter.betType

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldItem1 = oldItem as BetItem
        val newItem1 = newItem as BetItem
        // Identity rests on count alone, so two items with equal count are treated as the same
        // row.
        return oldItem1.count == newItem1.count
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldItem1 = oldItem as BetItem
        val newItem1 = newItem as BetItem
        // Once the bet type changes, every item reports changed contents until getChangePayload
        // records the new type.
        return betType == presenter.betType
                && oldItem1.percent == newItem1.percent
                && oldItem1.isReady == newItem1.isReady
                && oldItem1.isValid == newItem1.isValid
                && oldItem1.isPending == newItem1.isPending
                && oldItem1.isHidden == newItem1.isHidden
                && oldItem1.listener == newItem1.listener
                && oldItem1.width == newItem1.width
                && oldItem1.height == newItem1.height
                && oldItem1.position == newItem1.position
                && oldItem1.title == newItem1.title
                && oldItem1.subtitle == newItem1.subtitle
                && oldItem1.date == newItem1.date
                && oldItem1.label == newItem1.label
                && oldItem1.description == newItem1.description
                && oldItem1.status == newItem1.status
                && oldItem1.url == newItem1.url

    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        val oldItem1 = oldItem as BetItem
        val newItem1 = newItem as BetItem
        // Updating betType here means later comparisons in this diff see the new bet type as
        // unchanged.
        betType = presenter.betType
        return super.getChangePayload(oldItem1, newItem1)
    }
}
