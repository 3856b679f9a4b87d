package com.selmenix.sportsbook.data.betslip

import android.net.Uri
import com.selmenix.Wynn.R
import com.selmenix.core.data.URLEncoder
import com.selmenix.core.data.entity.Settings2
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.navigation.RoundRobinBetClient
import com.selmenix.sportsbook.data.parsers.AcceptedTicketStatusParser
import com.selmenix.sportsbook.data.parsers.EtsnChangesResponseParser

// Places one round robin wager built from the first [count] selected bets.
internal class RoundRobinPlacer(
    private val presenter: BetslipPresenter,
    private val count: Int,
    private val selectedBets: MutableList<Settings2>,
) : () -> Unit {

    /**
     * Does nothing, with no message and no callback, when the primary network is unavailable, so
     * the slip stays as it was.
     */
    override fun invoke() {
        val network = SportsbookApp.getContext().primaryNetwork
        if (!network.isAvailable()) return
        presenter.showMessage(SportsbookApp.getStaticString(R.string.bettingslip_placing_robins))
        val round = ArrayList<Settings2>()
        // Copies only the first count bets; a count larger than selectedBets throws
        // IndexOutOfBoundsException before any request is sent.
        for (i in 0 until count) round.add(selectedBets[i])
        val comma = ","
        // Each parameter is a comma-joined list in round order, so position i of every list
        // describes the same bet; reordering any one list misaligns the wager.
        val play       = round.joinToString(comma, transform = RetryPlaySelector)
        val playdata   = round.joinToString(comma, transform = RetryPlayDataSelector)
        val pitcher    = round.joinToString(comma, transform = RetryPitcherSelector)
        val visitor    = round.joinToString(comma, transform = { b: Settings2 ->
            URLEncoder.encode(b.extras["visitorpitcher"])
        })
        val home       = round.joinToString(comma, transform = RetryHomePitcherSelector)
        val gameId     = round.joinToString(comma, transform = RetryGameIdSelector)
        val idsport    = round.joinToString(comma, transform = RetrySportIdSelector)
        val idleague   = round.joinToString(comma, transform = RetryLeagueIdSelector)
        val oddsId     = round.joinToString(comma, transform = RetryOddsIdSelector)
        val points     = round.joinToString(comma, transform = RetryHalfPointsSelector)
        val odds       = round.joinToString(comma, transform = RetryOddsSelector)
        val pointsStr  = round.joinToString(comma, transform = RetryPointsSelector)
        // The combo list comes from presenter.selectedIds, not from round, so its length need not
        // equal count.
        val comboStr   = presenter.selectedIds.joinToString(",", transform = IntToStringMapper)
        // The stake is in hundredths: a betType of 1250 is sent as RiskAmount 12.50.
        val url = Uri.parse(ContentManager.getInventoryUrl()).buildUpon()
            .path("index.aspx")
            .appendQueryParameter("outputType", "json")
            .appendQueryParameter("action", "placeRoundRobinWager")
            .appendQueryParameter("psid", SportsPrefs.getSessionId())
            .appendQueryParameter("RiskAmount", CoreUtils.formatAmountTwoDecimals(presenter.bettingSlip.betType / 100.0))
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
        val api = RoundRobinBetClient(EtsnChangesResponseParser(), AcceptedTicketStatusParser())
        // The callback gets round, the same bets that were joined into the query, so the results
        // map back to them.
        api.submitBet(url, PlaceBetResultCallback(this, round))
    }
}
