/*
 * Turns a BetItem into the text of its position value.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.BetItem

internal object GameIdExtractor : (BetItem) -> CharSequence {
    override fun invoke(b: BetItem): CharSequence = b.position.toString()
}
