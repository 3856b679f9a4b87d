package com.selmenix.sportsbook.data.betslip

import com.selmenix.Wynn.R
import com.selmenix.sportsbook.SportsbookApp

// Yields the odds-changed summary first, then the remaining messages, each only when present.
suspend fun SequenceScope<String>.emitOddsChangedText(
  changedItems: List<String>,
  otherMessages: List<String>,
) {
  if (changedItems.isNotEmpty()) {
    val template = SportsbookApp.getStaticString(R.string.bettingslip_errors_odds_have_changed)
    // The template receives the count, then the trimmed items joined by newlines; two items give
    // count 2.
    val formatted = template.format(changedItems.size, changedItems.joinToString("\n") { it.trim() }.trim())
    yield(formatted)
  }
  if (otherMessages.isNotEmpty()) {
    // Each message is trimmed, then the joined text is trimmed again.
    yield(otherMessages.joinToString("\n") { it.trim() }.trim())
  }
}
