/*
 * URL-encodes the playdata entry from a BetItem's extras, falling back to String.empty when the
 * key is missing or null before encoding.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.UrlCodec
import com.selmenix.core.data.entity.BetItem
import com.selmenix.empty

internal object PlayDataEncoder : Function1<Any?, CharSequence> {
  override fun invoke(item: Any?): CharSequence =
      UrlCodec.urlEncode((item as BetItem).extras["playdata"] ?:
      String.empty)
}
