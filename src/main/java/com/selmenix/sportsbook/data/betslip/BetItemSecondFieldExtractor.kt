package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.Settings2

/**
 * Always formats with argument 2; a non-Settings2 argument throws ClassCastException.
 */
internal object BetItemSecondFieldExtractor : Function1<Any?, CharSequence> {
  override fun invoke(item: Any?): CharSequence = (item as
      Settings2).formatValue(2)
}
