package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.URLEncoder
import com.selmenix.core.data.entity.Settings2

/**
 * URL-encodes the home pitcher before it is joined into a list.
 */
internal object HomePitcherEncoder : (Settings2) -> CharSequence {
    override fun invoke(b: Settings2): CharSequence =
        URLEncoder.encode(b.extras["homepitcher"])
}
