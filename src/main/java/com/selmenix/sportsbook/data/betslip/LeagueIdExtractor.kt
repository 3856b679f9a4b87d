package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.Settings2

/**
 * The league id is read from height.
 */
internal object LeagueIdExtractor : (Settings2) -> CharSequence {
    override fun invoke(b: Settings2): CharSequence = b.height.toString()
}
