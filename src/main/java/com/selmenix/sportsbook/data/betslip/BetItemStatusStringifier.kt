package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.Settings2

/**
 * The output is whatever status.toString returns; a non-Settings2 argument throws.
 */
internal object BetItemStatusStringifier : Function1<Any?, CharSequence> {
  override fun invoke(item: Any?): CharSequence = (item as
      Settings2).status.toString()
}
