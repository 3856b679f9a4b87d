/*
 * Turns a BetItem into the text of its status value.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.BetItem

internal object OddsIdExtractor : (BetItem) -> CharSequence {
    override fun invoke(b: BetItem): CharSequence = b.status.toString()
}
