/*
 * Handles the result of placing a parlay. It marks every bet item as accepted or rejected on the
 * task's presenter and logs success or failure. Each failure adds one to the count for its message
 * in presenter.errorCodes. After onConfirm, the dialog title and text depend on whether that map
 * is empty, so any earlier failure still in it also gives the error dialog. Odds changes are
 * always applied before the dialog, and only settled results filter kept bets and refresh.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.BetItem
import com.selmenix.core.data.entity.Ticket
import com.selmenix.core.network.entity.ResponseStatus
import com.selmenix.empty
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.entities.BetStatus
import com.selmenix.sportsbook.data.navigation.ParlayBetApi
import com.selmenix.sportsbook.net.FirebaseTracker

internal class PlaceBetCallback(
  private val parlayPlaceTask: ParlayPlaceTask,
  private val betItems: List<BetItem>,
) : ParlayBetApi.ParlayBetCallback {
  override fun onResult(result: Ticket) {
    val presenter = parlayPlaceTask.presenter
    if (result.settled) {
      betItems.forEach { presenter.setBetStatus(it, BetStatus.ACCEPTED) }
      FirebaseTracker.logEvent("Sports_Betslip_PlaceBetSuccess")
    } else {
      betItems.forEach { presenter.setBetStatus(it, BetStatus.REJECTED) }
      // An odds-changed status shows the result's metadata and is counted under the fixed key
      // oddsChanged. Any other failure uses the server message, or the general error text when
      // that message is null or empty.
      val error = result.error.message.let {
        if (result.responseStatus == ResponseStatus.ODDS_CHANGED) {
          presenter.showMessages(result.metadata)
          "oddsChanged"
        } else it.takeUnless { it.isNullOrEmpty() } ?: SportsbookApp.getStaticString(R.string.error_general)
      }
      mapOf("errorMessage" to error)
      FirebaseTracker.logScreen("Sports_Betslip_PlaceBetFail")
      // Count how often each failure message occurred for the result dialog
      presenter.errorCodes.let { errors ->
        errors[error] = (errors[error] ?: 0) + 1
      }
    }
    presenter.onConfirm()
    val title = SportsbookApp.getStaticString(if (presenter.errorCodes.isEmpty()) R.string.dialog_success_title else R.string.dialog_error_title)
    val message = if (presenter.errorCodes.isEmpty()) {
      SportsbookApp.getStaticString(
          if (result.live) R.string.bettingslip_high_stake_bet else R.string.bettingslip_parlay_placed)
    } else {
      presenter.localizeErrors(String.empty, 1, presenter.errorCodes)
    }
    presenter.applyOddsChanges()
    if (result.settled) {
      presenter.filterKeptBets()
      presenter.refresh()
    }
    presenter.showConfirm(title, message) { presenter.onDismiss() }
  }
}
