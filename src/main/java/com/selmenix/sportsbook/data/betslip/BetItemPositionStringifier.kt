package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.Settings2

/**
 * Throws ClassCastException for any argument that is not a Settings2.
 */
internal object BetItemPositionStringifier : Function1<Any?, CharSequence> {
  override fun invoke(item: Any?): CharSequence = (item as
      Settings2).position.toString()
}
