/*
 * Turns a BetItem into its "pitcher" extra, or String.empty() when that key is missing.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.BetItem
import com.selmenix.empty

internal object PitcherExtractor : (BetItem) -> CharSequence {
    override fun invoke(b: BetItem): CharSequence = b.extras["pitcher"] ?: String.empty()
}
