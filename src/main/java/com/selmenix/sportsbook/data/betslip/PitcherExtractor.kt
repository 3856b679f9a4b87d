/*
 * Returns the pitcher entry from a BetItem's extras, or String.empty when it is missing or null; a
 * non-String entry makes the cast throw.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.BetItem
import com.selmenix.empty

internal object PitcherExtractor : Function1<Any?, CharSequence> {
  override fun invoke(item: Any?): CharSequence =
      (item as BetItem).extras["pitcher"] as String? ?:
      String.empty
}
