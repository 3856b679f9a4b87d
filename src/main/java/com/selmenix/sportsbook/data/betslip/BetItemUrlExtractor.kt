/*
 * Casts the argument to BetItem and returns its url unchanged; non-BetItem arguments make the cast
 * throw.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.BetItem

internal object BetItemUrlExtractor : Function1<Any?, CharSequence> {
  override fun invoke(item: Any?): CharSequence = (item as BetItem).url
}
