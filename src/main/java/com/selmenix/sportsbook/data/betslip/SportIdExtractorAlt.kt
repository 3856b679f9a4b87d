/*
 * Returns the idsport entry from a BetItem's extras, or String.empty when it is missing or null; a
 * non-String entry makes the cast throw.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.BetItem
import com.selmenix.empty

internal object SportIdExtractorAlt : Function1<Any?, CharSequence> {
  override fun invoke(item: Any?): CharSequence =
      (item as BetItem).extras["idsport"] as String? ?:
      String.empty
}
