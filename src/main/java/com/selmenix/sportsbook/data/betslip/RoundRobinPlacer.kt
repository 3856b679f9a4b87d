/*
 * Builds and sends one round robin wager request from the first count bets of selectedBets, then
 * handles the reply. invoke stops when the primary network is not logged in. Otherwise it copies
 * the bets into round and turns each bet field into a comma-separated list through the selector
 * objects. The lists become query parameters on the inventory URL. The request goes out with a
 * PlaceBetResultCallback that holds the same round, marks those bets, counts errors in the
 * presenter's errorCodes, refreshes and shows a confirmation dialog.
 */
package com.selmenix.sportsbook.data.betslip

import android.net.Uri
import com.selmenix.Wynn.R
import com.selmenix.core.data.UrlCodec
import com.selmenix.core.data.entity.BetItem
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.empty
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.navigation.RoundRobinBetClient
import com.selmenix.sportsbook.data.parsers.AcceptedTicketStatusParser
import com.selmenix.sportsbook.data.parsers.EtsnChangesResponseParser

// Places one round robin wager built from the first [count] selected bets.
internal class RoundRobinPlacer(
    private val presenter: BetslipPresenter,
    private val count: Int,
    private val selectedBets: List<BetItem>,
) : () -> Unit {

    override fun invoke() {
        val network = SportsbookApp.getContext().primaryNetwork
        // Returns without any message when not logged in, so the placing message only appears once
        // a request is about to be built.
        if (!network.isLoggedIn()) return
        presenter.showMessage(SportsbookApp.getStaticString(R.string.bettingslip_placing_robins))
        val round = ArrayList<BetItem>()
        // selectedBets is indexed directly, so count must not exceed its size or this throws
        // IndexOutOfBoundsException; with count 0 every list below is empty.
        for (i in 0 until count) round.add(selectedBets[i])
        val comma = ","
        // Every list follows the order of round, so the k-th entry of each parameter describes the
        // same bet: positions 101 and 202 give idGame "101,202".
        val play       = round.joinToString(comma, transform = RetryPlaySelector)
        val playdata   = round.joinToString(comma, transform = RetryPlayDataSelector)
        val pitcher    = round.joinToString(comma, transform = RetryPitcherSelector)
        // Only this field uses an inline lambda; it URL-encodes each bet's "visitorpitcher" extra
        // before the values are joined.
        val visitor    = round.joinToString(comma, transform = { b: BetItem ->
            UrlCodec.urlEncode(b.extras["visitorpitcher"])
        })
        val home       = round.joinToString(comma, transform = RetryHomePitcherSelector)
        val gameId     = round.joinToString(comma, transform = RetryGameIdSelector)
        val idsport    = round.joinToString(comma, transform = RetrySportIdSelector)
        val idleague   = round.joinToString(comma, transform = RetryLeagueIdSelector)
        val oddsId     = round.joinToString(comma, transform = RetryOddsIdSelector)
        // points holds each bet's "points" extra and is sent as halfpoints, while pointsStr holds
        // each bet's url and is sent as points.
        val points     = round.joinToString(comma, transform = RetryHalfPointsSelector)
        val odds       = round.joinToString(comma, transform = RetryOddsSelector)
        val pointsStr  = round.joinToString(comma, transform = RetryPointsSelector)
        // The combo list comes from presenter.selectedIndices, not from round, so its length need not
        // equal count.
        val comboStr   = presenter.selectedIndices.joinToString(",", transform = IntToStringMapper)
        // The stake is in hundredths: a minStake of 1250 is sent as RiskAmount 12.50.
        val url = Uri.parse(ContentManager.getInventoryUrl()).buildUpon()
            .path("index.aspx")
            .appendQueryParameter("outputType", "json")
            .appendQueryParameter("action", "placeRoundRobinWager")
            .appendQueryParameter("psid", SportsPrefs.getSessionId())
            .appendQueryParameter("RiskAmount", CoreUtils.formatAmountTwoDecimals(presenter.bettingSlip.minStake / 100.0))
            .appendQueryParameter("riskType", "2")
            .appendQueryParameter("idGame", gameId)
            .appendQueryParameter("idLeague", idleague)
            .appendQueryParameter("idSport", idsport)
            .appendQueryParameter("oddsID", oddsId)
            .appendQueryParameter("odds", odds)
            .appendQueryParameter("points", pointsStr)
            .appendQueryParameter("halfpoints", points)
            .appendQueryParameter("pitcher", pitcher)
            .appendQueryParameter("visitorPitcher", visitor)
            .appendQueryParameter("homePitcher", home)
            .appendQueryParameter("play", play)
            .appendQueryParameter("playData", playdata)
            .appendQueryParameter("betType", "1")
            .appendQueryParameter("combo", comboStr)
            .build().toString()
        // A new client with fresh parsers is made for each placement; the callback keeps round so
        // the reply is applied to exactly the bets that were sent.
        val api = RoundRobinBetClient(EtsnChangesResponseParser(), AcceptedTicketStatusParser())
        api.submitBet(url, PlaceBetResultCallback(round))
    }

    /**
     * Each selector object maps one bet to one list entry for joinToString; this one returns the
     * position value as text for idGame.
     */
    object RetryGameIdSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.position.toString()
    }
    /**
     * Reads the "points" extra, falling back to String.empty when it is missing.
     */
    object RetryHalfPointsSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.extras.get("points") ?: String.empty
    }
    /**
     * The extra is cast with as?, so a missing or non-String value reaches urlEncode as null.
     */
    object RetryHomePitcherSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = UrlCodec.urlEncode(betItem.extras.get("homepitcher") as? String)
    }
    /**
     * Returns the height value as text, used for idLeague.
     */
    object RetryLeagueIdSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.height.toString()
    }
    /**
     * Returns the status value as text, used for oddsID.
     */
    object RetryOddsIdSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.status.toString()
    }
    /**
     * Returns formatValue(2) of the bet, used for odds.
     */
    object RetryOddsSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.formatValue(2)
    }
    /**
     * Reads the "pitcher" extra as a String, empty when missing or of another type.
     */
    object RetryPitcherSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.extras.get("pitcher") as? String ?: String.empty
    }
    /**
     * Falls back to String.empty before encoding, so urlEncode always receives a non-null String
     * here.
     */
    object RetryPlayDataSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = UrlCodec.urlEncode(betItem.extras.get("playdata") as? String ?: String.empty)
    }
    object RetryPlaySelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.extras.get("play") as? String ?: String.empty
    }
    /**
     * Returns the bet's url property unchanged; it fills the points parameter.
     */
    object RetryPointsSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.url
    }
    /**
     * Reads the "idsport" extra as a String, empty when missing or of another type.
     */
    object RetrySportIdSelector : (com.selmenix.core.data.entity.BetItem) -> CharSequence {
        override fun invoke(betItem: com.selmenix.core.data.entity.BetItem): CharSequence = betItem.extras.get("idsport") as? String ?: String.empty
    }
    /**
     * Turns each index of presenter.selectedIndices into text for the combo parameter.
     */
    object IntToStringMapper : (Int) -> CharSequence {
        override fun invoke(value: Int): CharSequence = value.toString()
    }
    /**
     * An inner class, so it uses the enclosing placer's presenter; bets is the same list that was
     * sent in the request.
     */
    inner class PlaceBetResultCallback(private val bets: List<com.selmenix.core.data.entity.BetItem>) : com.selmenix.sportsbook.data.navigation.RoundRobinBetApi.RoundRobinBetCallback {
        /**
         * Marks every bet ACCEPTED when the ticket is settled, otherwise REJECTED. It then builds
         * the dialog from the presenter's errorCodes as a whole, not only from this reply.
         */
        override fun onResult(result: com.selmenix.core.data.entity.Ticket) {
            if (result.settled) {
                for (bet in bets) {
                    presenter.setBetStatus(
                        bet,
                        com.selmenix.sportsbook.data.entities.BetStatus.ACCEPTED
                    )
                }
                com.selmenix.sportsbook.net.FirebaseTracker.logEvent("Sports_Betslip_PlaceBetSuccess")
            } else {
                for (bet in bets) {
                    presenter.setBetStatus(
                        bet,
                        com.selmenix.sportsbook.data.entities.BetStatus.REJECTED
                    )
                }
                var errorKey = result.error.message
                // Enum constants are singletons, so this identity check matches equality. An odds
                // change shows result.metadata and is counted under oddsChanged, whatever the
                // server message says.
                if (result.responseStatus === com.selmenix.core.network.entity.ResponseStatus.ODDS_CHANGED) {
                    presenter.showMessages(result.metadata)
                    errorKey = "oddsChanged"
                } else {
                    if (errorKey.isNullOrEmpty()) {
                        errorKey = com.selmenix.sportsbook.SportsbookApp.getStaticString(R.string.error_general)
                    }
                }
                val eventParams = mapOf("errorMessage" to errorKey)
                com.selmenix.sportsbook.net.FirebaseTracker.logScreen("Sports_Betslip_PlaceBetFail")
                // Counts per key: two failures with the same message leave that key at 2. The
                // whole map is then passed to localizeErrors together with String.empty and 1.
                presenter.errorCodes[errorKey] = (presenter.errorCodes[errorKey] ?: 0) + 1
            }
            presenter.onConfirm()
            // If errorCodes still holds keys from an earlier placement, the error title and
            // localized errors appear even after a settled ticket.
            val titleId = if (presenter.errorCodes.isEmpty()) R.string.dialog_success_title else R.string.dialog_error_title
            val title = com.selmenix.sportsbook.SportsbookApp.getStaticString(titleId)
            val message = if (presenter.errorCodes.isEmpty()) {
                // result.live chooses the high stake text over the round robin placed text.
                val bodyId = if (result.live) R.string.bettingslip_high_stake_bet else R.string.bettingslip_round_robin_placed
                com.selmenix.sportsbook.SportsbookApp.getStaticString(bodyId)
            } else {
                presenter.localizeErrors(String.empty, 1, presenter.errorCodes)
            }
            // Unlike RoundRobinCallback, this does not reset outcomes, bonusCount or the slip
            // index. refresh runs for every reply, and again after filterKeptBets when the ticket
            // settled.
            presenter.refresh()
            if (result.settled) {
                presenter.filterKeptBets()
                presenter.refresh()
            }
            presenter.showConfirm(title, message) { presenter.onDismiss() }
        }
    }
}
