/*
 * Casts the argument to BetItem and returns the text that its formatValue gives for the argument
 * 2; non-BetItem arguments make the cast throw.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.BetItem

internal object BetItemSecondFieldExtractorAlt : Function1<Any?, CharSequence> {
  override fun invoke(item: Any?): CharSequence = (item as
      BetItem).formatValue(2)
}
