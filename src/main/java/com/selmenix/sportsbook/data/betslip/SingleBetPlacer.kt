/*
 * Sends one straight wager request per bet and shows a single summary once every reply has
 * arrived. invoke stops when not logged in, resets the presenter's lastIndex, errorCodes and
 * messagesByItem, and shows a placing message. All requests share one callback. Each reply stores
 * its ticket on its bet, marks the bet and counts any error key. The reply that brings lastIndex
 * to count tallies settled tickets, builds the summary, filters kept bets, applies odds changes
 * and shows the dialog.
 */
package com.selmenix.sportsbook.data.betslip

import android.net.Uri
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.BetItem
import com.selmenix.core.data.entity.Ticket
import com.selmenix.core.network.entity.ResponseStatus
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.empty
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.entities.BetStatus
import com.selmenix.sportsbook.data.navigation.StraightBetApi
import com.selmenix.sportsbook.data.navigation.StraightBetClient
import com.selmenix.sportsbook.data.parsers.AcceptedTicketStatusParser
import com.selmenix.sportsbook.data.parsers.EtsnBetResponseParser
import com.selmenix.sportsbook.net.FirebaseTracker

// Places each of the first [count] selected bets as a separate straight wager.
internal class SingleBetPlacer(
    private val presenter: BetslipPresenter,
    private val count: Int,
    private val selectedBets: List<BetItem>,
) : () -> Unit {

    override fun invoke() {
        val network = SportsbookApp.getContext().primaryNetwork
        if (!network.isLoggedIn()) return
        // Reset before any request is sent: lastIndex counts replies toward count, and clearing
        // errorCodes and messagesByItem keeps the summary to this batch.
        presenter.lastIndex = 0
        presenter.errorCodes.clear()
        presenter.messagesByItem.clear()
        presenter.showMessage(SportsbookApp.getStaticString(R.string.bettingslip_placing_bets))
        val callback = object : StraightBetApi.StraightBetCallback {
            override fun onResult(result: Ticket) {
                // Storing the ticket on its bet lets the summary loop read each outcome back
                // through selectedBets[i].listener.
                result.selection.setListener(result)
                // Incremented for settled and failed replies alike, so the summary still appears
                // when some wagers fail.
                presenter.lastIndex++
                if (result.settled) {
                    presenter.setBetStatus(result.selection, BetStatus.ACCEPTED)
                    FirebaseTracker.logEvent("Sports_Betslip_PlaceBetSuccess")
                } else {
                    presenter.setBetStatus(result.selection, BetStatus.REJECTED)
                    var key = result.error.message
                    if (result.responseStatus == ResponseStatus.ODDS_CHANGED) {
                        presenter.showMessages(result.metadata)
                        key = "oddsChanged"
                    } else if (key.isNullOrEmpty()) key = SportsbookApp.getStaticString(R.string.error_general)
                    mapOf("errorMessage" to key)
                    FirebaseTracker.logScreen("Sports_Betslip_PlaceBetFail")
                    presenter.errorCodes[key] = (presenter.errorCodes[key] ?: 0) + 1
                }
                // Only the reply that brings lastIndex to count shows the summary, in whatever
                // order replies arrive. With count 0 no request is sent and no dialog appears.
                if (presenter.lastIndex == count) {
                    presenter.onConfirm()
                    var ok = 0
                    // Counts settled tickets: with three bets of which two settled, ok is 2, and
                    // the placed text is formatted with 2 and 3.
                    for (i in 0 until count) {
                        val t = selectedBets[i].listener
                        if (t != null && t.settled) ok++
                    }
                    val title = SportsbookApp.getStaticString(R.string.dialog_information_title)
                    val msg   = presenter.localizeErrors(
                        String.format(SportsbookApp.getStaticString(R.string.bettingslip_bets_placed), ok, count),
                        ok, presenter.errorCodes
                    )
                    presenter.filterKeptBets()
                    presenter.applyOddsChanges()
                    presenter.showConfirm(title, msg) { presenter.onDismiss() }
                }
            }
        }
        for (i in 0 until count) {
            val bet = selectedBets[i]
            val url = Uri.parse(ContentManager.getInventoryUrl()).buildUpon()
                .path("index.aspx")
                .appendQueryParameter("outputType", "json")
                .appendQueryParameter("action", "placeWager")
                .appendQueryParameter("psid", SportsPrefs.getSessionId())
                .appendQueryParameter("RiskAmount", CoreUtils.formatAmountTwoDecimals(bet.percent / 100.0))
                .appendQueryParameter("riskType", "2")
                .appendQueryParameter("idGame", bet.position.toString())
                .appendQueryParameter("idLeague", bet.height.toString())
                .appendQueryParameter("idSport", bet.extras["idsport"] ?: String.empty())
                .appendQueryParameter("oddsID", bet.status.toString())
                .appendQueryParameter("odds", bet.formatValue(2))
                .appendQueryParameter("points", bet.url)
                .appendQueryParameter("halfpoints", bet.extras["points"] ?: String.empty())
                .appendQueryParameter("pitcher", bet.extras["pitcher"] ?: String.empty())
                .appendQueryParameter("visitorPitcher", bet.extras["visitorpitcher"] ?: String.empty())
                .appendQueryParameter("homePitcher", bet.extras["homepitcher"] ?: String.empty())
                .appendQueryParameter("play", bet.extras["play"] ?: String.empty())
                .appendQueryParameter("playData", bet.extras["playdata"] ?: String.empty())
                .appendQueryParameter("betType", "0")
                .build().toString()
            // A new client is made for each bet. The bet goes along with its url, and the shared
            // callback handles every reply.
            val api = StraightBetClient(EtsnBetResponseParser(), AcceptedTicketStatusParser())
            api.submitBet(url, bet, callback)
        }
    }
}
