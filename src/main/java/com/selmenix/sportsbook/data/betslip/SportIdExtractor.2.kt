package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.Settings2
import com.selmenix.empty

/**
 * Missing "idsport" becomes an empty string, keeping its place in a joined list.
 */
internal object SportIdExtractor : (Settings2) -> CharSequence {
    override fun invoke(b: Settings2): CharSequence = b.extras["idsport"] ?: String.empty()
}
