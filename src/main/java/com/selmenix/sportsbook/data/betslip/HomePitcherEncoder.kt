/*
 * Reads the homepitcher entry from a BetItem's extras as a nullable String and passes it through
 * UrlCodec.urlEncode; a non-String entry makes the cast throw.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.UrlCodec
import com.selmenix.core.data.entity.BetItem

internal object HomePitcherEncoder : Function1<Any?, CharSequence> {
  override fun invoke(item: Any?): CharSequence =
      UrlCodec.urlEncode((item as BetItem).extras["homepitcher"] as
      String?)
}
