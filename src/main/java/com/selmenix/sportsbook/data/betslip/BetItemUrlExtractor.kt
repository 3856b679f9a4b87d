package com.selmenix.sportsbook.data.betslip

import com.selmenix.core.data.entity.Settings2

/**
 * Returns url as stored, without the encoding the pitcher mappers apply.
 */
internal object BetItemUrlExtractor : Function1<Any?, CharSequence> {
  override fun invoke(item: Any?): CharSequence = (item as Settings2).url
}
