package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.Settings2
import com.selmenix.empty

internal object PointsExtractor : Function1<Any?, CharSequence> {
  /**
   * A missing points entry yields String.empty; a non-Settings2 argument throws ClassCastException.
   */
  override fun invoke(item: Any?): CharSequence = (item as
      Settings2).extras["points"] ?:
      String.empty
}
