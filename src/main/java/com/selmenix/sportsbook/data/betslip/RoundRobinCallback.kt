/*
 * Reports the outcome of one teaser wager to the presenter reached through placer. onResult marks
 * every bet in bets ACCEPTED or REJECTED, depending on result.settled. It logs the outcome and, on
 * failure, counts an error key in the presenter's errorCodes. It then confirms and resets the
 * presenter's outcomes, bonusCount and slip index. It applies odds changes and, after a settled
 * ticket, filters kept bets and refreshes before showing the dialog.
 */
package com.selmenix.sportsbook.data.betslip

import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.BetItem
import com.selmenix.core.data.entity.Ticket
import com.selmenix.core.network.entity.ResponseStatus
import com.selmenix.empty
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.entities.BetStatus
import com.selmenix.sportsbook.data.navigation.TeaserBetApi
import com.selmenix.sportsbook.net.FirebaseTracker

// Handles the result of a teaser wager covering all of [bets].
internal class RoundRobinCallback(
    private val placer: PlaceTeaserAction,
    private val bets: MutableList<BetItem>,
) : TeaserBetApi.TeaserBetCallback {

    override fun onResult(result: Ticket) {
        if (result.settled) {
            for (b in bets) { placer.presenter.setBetStatus(b, BetStatus.ACCEPTED) }
            FirebaseTracker.logEvent("Sports_Betslip_PlaceBetSuccess")
        } else {
            for (b in bets) { placer.presenter.setBetStatus(b, BetStatus.REJECTED) }
            var key = result.error.message
            // An odds change is always counted under oddsChanged, whatever the server message
            // says; other failures use that message, or the general error string when it is null
            // or empty.
            if (result.responseStatus == ResponseStatus.ODDS_CHANGED) {
                placer.presenter.showMessages(result.metadata)
                key = "oddsChanged"
            } else if (key.isNullOrEmpty()) key = SportsbookApp.getStaticString(R.string.error_general)
            mapOf("errorMessage" to key)
            FirebaseTracker.logScreen("Sports_Betslip_PlaceBetFail")
            placer.presenter.errorCodes[key] = (placer.presenter.errorCodes[key] ?: 0) + 1
        }
        placer.presenter.onConfirm()
        // Both title and message depend on whether errorCodes is empty. If it still holds keys
        // from an earlier placement, the error title appears even after a settled ticket.
        val title = SportsbookApp.getStaticString(if (placer.presenter.errorCodes.isEmpty()) R.string.dialog_success_title else R.string.dialog_error_title)
        val message = if (placer.presenter.errorCodes.isEmpty()) {
            SportsbookApp.getStaticString(if (result.live) R.string.bettingslip_high_stake_bet else R.string.bettingslip_teaser_placed)
        } else placer.presenter.localizeErrors(String.empty(), 1, placer.presenter.errorCodes)
        placer.presenter.outcomes.clear()
        placer.presenter.bonusCount = 0
        placer.presenter.bettingSlip.setIndex(0)
        placer.presenter.applyOddsChanges()
        if (result.settled) {
            placer.presenter.filterKeptBets()
            placer.presenter.refresh()
        }
        placer.presenter.showConfirm(title, message) { placer.presenter.onDismiss() }
    }
}
