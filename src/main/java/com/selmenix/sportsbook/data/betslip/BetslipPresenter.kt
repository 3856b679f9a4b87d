package com.selmenix.sportsbook.data.betslip

import com.selmenix.Wynn.R
import com.selmenix.core.data.UrlCodec
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.empty

class BetslipPresenter {

    /**
     * A shared callback that does nothing, for actions that need no response.
     */
    object EmptyAction : (() -> Unit) {
        override fun invoke() {
            // no-op
        }
    }

    /**
     * Places a parlay wager made of the first [count] entries of [selectedBets].
     */
    class ParlayPlaceTask(private val presenter: com.selmenix.sportsbook.data.betslip.BetslipPresenter, private val count: Int, private val selectedBets: List<com.selmenix.core.data.entity.Settings2>) : (() -> Unit) {
        /**
         * Each selector maps one bet to one field of the parlay request. The request joins their
         * outputs in bet order.
         */
        object ParlayGameIdSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.position.toString()
        }
        object ParlayHalfPointsSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            /**
             * The raw "points" extra is sent as halfpoints, while the points parameter itself
             * comes from url.
             */
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.extras.get("points") ?: String.empty
        }
        object ParlayHomePitcherSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            /**
             * Pitcher names are encoded before joining, so a comma inside one name does not split
             * it into two entries. The plain "pitcher" selector is not encoded.
             */
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = UrlCodec.encode(betItem.extras.get("homepitcher") as? String)
        }
        object ParlayLeagueIdSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.height.toString()
        }
        object ParlayOddsIdSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.status.toString()
        }
        object ParlayOddsSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.formatValue(2)
        }
        object ParlayPitcherSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.extras.get("pitcher") as? String ?: String.empty
        }
        object ParlayPlayDataSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            /**
             * Play data is encoded before joining, so a comma inside one bet's value cannot be
             * read as a separator between bets.
             */
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = UrlCodec.encode(betItem.extras.get("playdata") as? String ?: String.empty)
        }
        object ParlayPlaySelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.extras.get("play") as? String ?: String.empty
        }
        object ParlayPointsSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.url
        }
        object ParlaySportIdSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.extras.get("idsport") as? String ?: String.empty
        }
        object ParlayVisitorPitcherSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = UrlCodec.encode(betItem.extras.get("visitorpitcher") as? String)
        }
        override fun invoke() {
            val app = com.selmenix.sportsbook.SportsbookApp.getContext()
            val network = app.primaryNetwork
            // With no connection the method returns before showing the placing message or building
            // a request, so nothing at all happens on screen.
            if (!network.isConnected) {
                return
            }
            presenter.showMessage(com.selmenix.sportsbook.SportsbookApp.getStaticString(R.string.bettingslip_placing_parlay))
            val betList = ArrayList<com.selmenix.core.data.entity.Settings2>()
            // Only the first count entries are used, so count must not exceed selectedBets.size or
            // this throws IndexOutOfBoundsException. A count of zero gives empty strings for every
            // list parameter.
            for (i in 0 until count) {
                val item = selectedBets[i]
                betList.add(item)
            }
            // Each selector returns one value per bet, and an empty value still leaves an empty
            // slot between commas. That keeps the lists the same length, and a bet with no "play"
            // extra still takes its place.
            val playString = betList.joinToString(",", transform = ParlayPlaySelector)
            val playDataString = betList.joinToString(",", transform = ParlayPlayDataSelector)
            val pitcherString = betList.joinToString(",", transform = ParlayPitcherSelector)
            val visitorPitcherString = betList.joinToString(",", transform = ParlayVisitorPitcherSelector)
            val homePitcherString = betList.joinToString(",", transform = ParlayHomePitcherSelector)
            val idGameString = betList.joinToString(",", transform = ParlayGameIdSelector)
            val idSportString = betList.joinToString(",", transform = ParlaySportIdSelector)
            val idLeagueString = betList.joinToString(",", transform = ParlayLeagueIdSelector)
            val oddsIdString = betList.joinToString(",", transform = ParlayOddsIdSelector)
            val halfPointsString = betList.joinToString(",", transform = ParlayHalfPointsSelector)
            val oddsString = betList.joinToString(",", transform = ParlayOddsSelector)
            val pointsString = betList.joinToString(",", transform = ParlayPointsSelector)
            val inventoryUrl = android.net.Uri.parse(com.selmenix.sportsbook.ContentManager.getInventoryUrl())
            val uriBuilder = inventoryUrl.buildUpon()
            // Every list-valued parameter below is one comma-joined string built from the same
            // betList, so position k in each list describes the same bet. Reordering betList or
            // dropping a selector breaks that alignment for every later leg.
            uriBuilder.path("index.aspx")
                .appendQueryParameter("outputType", "json")
                .appendQueryParameter("action", "placeParlayWager")
                .appendQueryParameter("psid", SportsPrefs.getSessionId())
                .appendQueryParameter("RiskAmount", CoreUtils.formatAmountTwoDecimals(presenter.bettingSlip.totalStake / 100.0))
                .appendQueryParameter("riskType", "2")
                .appendQueryParameter("idGame", idGameString)
                .appendQueryParameter("idLeague", idLeagueString)
                .appendQueryParameter("idSport", idSportString)
                .appendQueryParameter("oddsID", oddsIdString)
                .appendQueryParameter("odds", oddsString)
                .appendQueryParameter("points", pointsString)
                .appendQueryParameter("halfpoints", halfPointsString)
                .appendQueryParameter("pitcher", pitcherString)
                .appendQueryParameter("visitorPitcher", visitorPitcherString)
                .appendQueryParameter("homePitcher", homePitcherString)
                .appendQueryParameter("play", playString)
                .appendQueryParameter("playData", playDataString)
                .appendQueryParameter("betType", "1")
            val url = uriBuilder.build().toString()
            val parlayClient = com.selmenix.sportsbook.data.navigation.ParlayBetClient(
                com.selmenix.sportsbook.data.parsers.EtsnResponseParser(),
                com.selmenix.sportsbook.data.parsers.AcceptedTicketStatusParser()
            )
            parlayClient.submitBet(url, com.selmenix.sportsbook.data.betslip.BetslipPresenter.ParlayPlaceCallback(betList))
        }
    }

    class RoundRobinPlacer(private val presenter: com.selmenix.sportsbook.data.betslip.BetslipPresenter) {
        /**
         * These selectors build the same per-bet fields as the ParlayPlaceTask selectors, through
         * separate objects.
         */
        object RetryGameIdSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.position.toString()
        }
        object RetryHalfPointsSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.extras.get("points") ?: String.empty
        }
        object RetryHomePitcherSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = UrlCodec.encode(betItem.extras.get("homepitcher") as? String)
        }
        object RetryLeagueIdSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.height.toString()
        }
        object RetryOddsIdSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.status.toString()
        }
        object RetryOddsSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.formatValue(2)
        }
        object RetryPitcherSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.extras.get("pitcher") as? String ?: String.empty
        }
        object RetryPlayDataSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = UrlCodec.encode(betItem.extras.get("playdata") as? String ?: String.empty)
        }
        object RetryPlaySelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.extras.get("play") as? String ?: String.empty
        }
        object RetryPointsSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.url
        }
        object RetrySportIdSelector : (com.selmenix.core.data.entity.Settings2) -> CharSequence {
            override fun invoke(betItem: com.selmenix.core.data.entity.Settings2): CharSequence = betItem.extras.get("idsport") as? String ?: String.empty
        }
        object IntToStringMapper : (Int) -> CharSequence {
            override fun invoke(value: Int): CharSequence = value.toString()
        }
        /**
         * This handles one round-robin result for the given bets. It marks each bet accepted or
         * rejected, counts the failure, and then shows one summary dialog.
         */
        inner class PlaceBetResultCallback(private val bets: List<com.selmenix.core.data.entity.Settings2>) : com.selmenix.sportsbook.data.navigation.RoundRobinBetApi.RoundRobinBetCallback {
            override fun onResult(result: com.selmenix.core.data.entity.Ticket) {
                if (result.isSettled) {
                    for (bet in bets) {
                        com.selmenix.sportsbook.data.betslip.BetSlipView.BetSlipViewDefaults.setBetStatusDefault(
                            presenter,
                            bet,
                            com.selmenix.sportsbook.data.entities.BetStatus.ACCEPTED
                        )
                    }
                    com.selmenix.sportsbook.net.FirebaseTracker.logEvent("Sports_Betslip_PlaceBetSuccess")
                } else {
                    for (bet in bets) {
                        com.selmenix.sportsbook.data.betslip.BetSlipView.BetSlipViewDefaults.setBetStatusDefault(
                            presenter,
                            bet,
                            com.selmenix.sportsbook.data.entities.BetStatus.REJECTED
                        )
                    }
                    // When the odds changed, the changed-odds messages are shown first. The
                    // failure is then counted under the fixed key "oddsChanged" instead of the
                    // server message, so repeated odds changes add up in a single entry.
                    var errorKey = result.error.message
                    if (result.responseStatus === com.selmenix.core.network.entity.ResponseStatus.ODDS_CHANGED) {
                        presenter.showMessages(result.errorParams)
                        errorKey = "oddsChanged"
                    } else {
                        // A missing or empty server message falls back to the general error text,
                        // so every failure is counted under a non-empty key.
                        if (errorKey.isNullOrEmpty()) {
                            errorKey = com.selmenix.sportsbook.SportsbookApp.getStaticString(R.string.error_general)
                        }
                    }
                    val eventParams = mapOf("errorMessage" to errorKey)
                    com.selmenix.sportsbook.net.FirebaseTracker.logScreen("Sports_Betslip_PlaceBetFail")
                    // The count for this key goes up by one; a key not seen before starts at zero.
                    presenter.errorCodes[errorKey] = (presenter.errorCodes[errorKey] ?: 0) + 1
                }
                presenter.hideLoading()
                // The title and message depend on presenter.errorCodes as a whole, not only on
                // this result. One earlier failure still recorded there turns a later success into
                // an error dialog.
                val titleId = if (presenter.errorCodes.isEmpty()) R.string.dialog_success_title else R.string.dialog_error_title
                val title = com.selmenix.sportsbook.SportsbookApp.getStaticString(titleId)
                val message = if (presenter.errorCodes.isEmpty()) {
                    // When there are no errors, a live result shows the high-stake text in place
                    // of the round-robin placed text.
                    val bodyId = if (result.live) R.string.bettingslip_high_stake_bet else R.string.bettingslip_round_robin_placed
                    com.selmenix.sportsbook.SportsbookApp.getStaticString(bodyId)
                } else {
                    presenter.localizeErrors(String.empty, 1, presenter.errorCodes)
                }
                presenter.refresh()
                // Selected bets are cleared and stakes refreshed only after a settled result, so
                // rejected bets stay on the slip and can be placed again.
                if (result.isSettled) {
                    presenter.clearSelectedBets()
                    presenter.refreshStakes2()
                }
                // The dialog comes last, after refresh and clearing, so it appears over the
                // updated slip. Dismissing it calls onDismiss.
                presenter.showConfirm(title, message) { presenter.onDismiss() }
            }
        }

    }
}
