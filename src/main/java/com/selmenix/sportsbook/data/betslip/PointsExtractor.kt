/*
 * Returns the points entry from a BetItem's extras, falling back to String.empty when the key is
 * missing or holds null.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.BetItem
import com.selmenix.empty

internal object PointsExtractor : Function1<Any?, CharSequence> {
  override fun invoke(item: Any?): CharSequence = (item as
      BetItem).extras["points"] ?:
      String.empty
}
