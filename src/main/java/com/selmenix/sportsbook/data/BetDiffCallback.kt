/*
 * Tells a RecyclerView diff which bet rows match and whether their content changed, treating the
 * listed BetItem fields plus the presenter's current bet type as content. The cached bet type is
 * refreshed only when a change payload is requested, so switching bet type makes matched rows
 * report changed contents until that happens.
 */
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
        val oldBet = oldItem as BetItem
        val newBet = newItem as BetItem
        // A row's identity is its count alone, so an old and a new item that both have count 3 are
        // treated as the same row even if every other field differs.
        return oldBet.count == newBet.count
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldBet = oldItem as BetItem
        val newBet = newItem as BetItem
        // The cached bet type is checked first and short-circuits the field checks; every field,
        // listener included, is compared with ==, that is equals.
        return betType == presenter.betType
                && oldBet.percent == newBet.percent
                && oldBet.isReady == newBet.isReady
                && oldBet.isValid == newBet.isValid
                && oldBet.isPending == newBet.isPending
                && oldBet.isHidden == newBet.isHidden
                && oldBet.listener == newBet.listener
                && oldBet.width == newBet.width
                && oldBet.height == newBet.height
                && oldBet.position == newBet.position
                && oldBet.title == newBet.title
                && oldBet.subtitle == newBet.subtitle
                && oldBet.date == newBet.date
                && oldBet.label == newBet.label
                && oldBet.description == newBet.description
                && oldBet.status == newBet.status
                && oldBet.url == newBet.url

    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        val oldBet = oldItem as BetItem
        val newBet = newItem as BetItem
        // Syncing the cached type here ends the forced change; the payload stays whatever the base
        // ItemCallback returns, which is null, so the row is rebound in full.
        betType = presenter.betType
        return super.getChangePayload(oldBet, newBet)
    }
}
