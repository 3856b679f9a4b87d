package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.Settings2

/**
 * Odds are formatted by formatValue with argument 2.
 */
internal object OddsExtractor : (Settings2) -> CharSequence {
    override fun invoke(b: Settings2): CharSequence =
        b.formatValue(2)
}
