/*
 * Casts the argument to Number and returns its Int value as text, so a Double of 2.9 becomes "2".
 */
package com.selmenix.sportsbook.data.betslip

internal object IntToStringMapper : Function1<Any?, CharSequence> {
  override fun invoke(p1: Any?): CharSequence = (p1 as Number).toInt().toString()
}
