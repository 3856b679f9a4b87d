/*
 * Reads the visitorpitcher entry from a BetItem's extras as a nullable String and passes it
 * through UrlCodec.urlEncode. A non-String entry makes the cast throw.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.UrlCodec
import com.selmenix.core.data.entity.BetItem

internal object VisitorPitcherEncoderAlt : Function1<Any?, CharSequence> {
  override fun invoke(item: Any?): CharSequence =
      UrlCodec.urlEncode((item as BetItem).extras["visitorpitcher"] as
      String?)
}
