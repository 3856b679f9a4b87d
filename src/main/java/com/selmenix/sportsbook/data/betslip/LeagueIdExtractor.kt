/*
 * Turns a BetItem into the text of its height value.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.BetItem

internal object LeagueIdExtractor : (BetItem) -> CharSequence {
    override fun invoke(b: BetItem): CharSequence = b.height.toString()
}
