package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.Settings2

/**
 * The game id is read from position.
 */
internal object GameIdExtractor : (Settings2) -> CharSequence {
    override fun invoke(b: Settings2): CharSequence = b.position.toString()
}
