/*
 * Turns a BetItem into the text returned by its formatValue(2).
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.BetItem

internal object OddsExtractor : (BetItem) -> CharSequence {
    override fun invoke(b: BetItem): CharSequence =
        b.formatValue(2)
}
