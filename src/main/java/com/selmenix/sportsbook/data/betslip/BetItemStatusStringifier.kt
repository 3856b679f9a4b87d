/*
 * Casts the argument to BetItem and returns its status as text; any other argument, null included,
 * makes the cast throw.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.BetItem

internal object BetItemStatusStringifier : Function1<Any?, CharSequence> {
  override fun invoke(item: Any?): CharSequence = (item as
      BetItem).status.toString()
}
