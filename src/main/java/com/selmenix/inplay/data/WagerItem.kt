/*
 * Adapts a game, market and outcome into the BetItem interface so that a wager selection can be
 * tracked like other bet items. Its identity is a hash built once in the constructor from the
 * three ids, and equals, hashCode and count all use it. The amount and flags change through the
 * interface setters, while the texts, date and odds come straight from the game, market and
 * outcome.
 */
package com.selmenix.inplay.data

import com.selmenix.core.data.entity.BetItem
import com.selmenix.core.data.entity.Ticket
import com.selmenix.empty
import java.util.Date

/**
 * Wager selection built from a game, market and outcome.
 */
class WagerItem(
    private val bet: Bet,
    val game: Game,
    val market: Market,
    val outcome: Outcome
) : BetItem {

    /**
     * The BetItem accessors below map onto wager fields under unrelated names, for example
     * getPercent returns the amount and isHidden returns cashOut.
     */
    private var info: Ticket? = null
    private var rank = 0
    /**
     * Starts as the bet's amount converted with toInt; setCount replaces it later.
     */
    private var amount = bet.amount.toInt()
    /**
     * Seed 23 with multiplier 31, so ids 1, 2 and 3 give ((23*31+1)*31+2)*31+3 = 686219; Int
     * arithmetic wraps on overflow.
     */
    private var hash = 23
    private var selected = false
    private var live = false
    private var suspended = false
    private var cashOut = false
    private var fixed = false
    override val count: Int
        get() = hash

    init {
        // identity of the selection: game, market and outcome ids
        hash = hash * 31 + game.gameId
        hash = hash * 31 + market.id
        hash = hash * 31 + outcome.id
    }

    override val listener: Ticket?
        get() = info
    override fun setListener(info: Ticket?) {
        this.info = info
    }
    override val percent: Int
        get() = amount
    override fun setCount(amount: Int) {
        this.amount = amount
    }
    override val total: Int
        get() = rank
    override fun setIndex(rank: Int) {
        this.rank = rank
    }
    override val isReady: Boolean
        get() = selected
    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }
    override val isValid: Boolean
        get() = live
    override fun setActive(live: Boolean) {
        this.live = live
    }
    override val isPending: Boolean
        get() = suspended
    override fun setVisible(suspended: Boolean) {
        this.suspended = suspended
    }
    override val isHidden: Boolean
        get() = cashOut
    override fun setExpanded(cashOut: Boolean) {
        this.cashOut = cashOut
    }
    override val isLocked: Boolean
        get() = fixed
    override fun setEnabled(fixed: Boolean) {
        this.fixed = fixed
    }
    /**
     * Width, height and position are fixed at zero for every wager item.
     */
    override val width: Int
        get() = 0
    override val height: Int
        get() = 0
    override val position: Int
        get() = 0
    override val title: String
        get() = game.league.name
    override val subtitle: String
        get() = game.name
    override val date: Date
        get() = game.getStartDate()
    override val label: String
        get() = outcome.name
    override val description: String
        get() = market.name
    /**
     * Exposes the outcome id, the same id that is folded into the hash.
     */
    override val status: Int
        get() = outcome.id
    override fun formatValue(oddsType: Int): String = outcome.getValue(oddsType)
    override val url: String
        get() = String.empty()
    override val extras: Map<String, String> = mutableMapOf()

    /**
     * Only the id hash is compared, so items for the same game, market and outcome are equal
     * whatever their amount, flags or bet.
     */
    override fun equals(other: Any?): Boolean = other is WagerItem && hash == other.hash
    override fun hashCode(): Int = hash
}
