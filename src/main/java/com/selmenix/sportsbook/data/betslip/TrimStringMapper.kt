/*
 * Returns the argument, which must be a String, with its leading and trailing whitespace removed.
 */
package com.selmenix.sportsbook.data.betslip

internal object TrimStringMapper : Function1<Any?, CharSequence> {
  override fun invoke(p1: Any?): CharSequence = (p1 as String).trim()
}
