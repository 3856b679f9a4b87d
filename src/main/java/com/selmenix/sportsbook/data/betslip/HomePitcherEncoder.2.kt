/*
 * Turns a BetItem into its "homepitcher" extra after passing it through URLEncoder.encode.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.URLEncoder
import com.selmenix.core.data.entity.BetItem

internal object HomePitcherEncoder : (BetItem) -> CharSequence {
    override fun invoke(b: BetItem): CharSequence =
        URLEncoder.encode(b.extras["homepitcher"])
}
