package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.Settings2

/**
 * The odds id is read from status.
 */
internal object OddsIdExtractor : (Settings2) -> CharSequence {
    override fun invoke(b: Settings2): CharSequence = b.status.toString()
}
