/*
 * A one-shot action: calling it checks the login, shows a placing message, builds the request
 * address from the legs and the slip total, and submits it through TeaserBetClient with two
 * response parsers. It keeps no mutable state, so each call sends a fresh request.
 */
package com.selmenix.sportsbook.data.betslip

import android.net.Uri
import com.selmenix.Wynn.R
import com.selmenix.core.data.entity.BetItem
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.util.CoreUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.entities.TeaserSettings
import com.selmenix.sportsbook.data.navigation.TeaserBetClient
import com.selmenix.sportsbook.data.parsers.AcceptedTicketStatusParser
import com.selmenix.sportsbook.data.parsers.EtsnResponseParser

/**
 * Places one teaser wager (the chosen [teaser]) on the first [count] of [selectedBets], with the
 * same legs that the available teasers were asked for; RoundRobinCallback handles the result.
 */
internal class PlaceTeaserAction(
    val presenter: BetslipPresenter,
    private val count: Int,
    private val selectedBets: List<BetItem>,
    private val teaser: TeaserSettings,
) : () -> Unit {

    /**
     * As a () -> Unit, the object itself can be stored and called later as a no-argument function.
     */
    override fun invoke() {
        // Returns quietly when the sports session is not logged in: no message, no request, no
        // callback.
        if (!SportsbookApp.getContext().primaryNetwork.isLoggedIn()) return
        presenter.showMessage(SportsbookApp.getStaticString(R.string.bettingslip_placing_bets))
        val legs = ArrayList<BetItem>()
        // Takes the first count selections in slip order, and every joined list below keeps that
        // order; a count above selectedBets.size throws IndexOutOfBoundsException. A leg missing a
        // key leaves an empty slot, so pitchers p1, none, p3 become "p1,,p3". RiskAmount is the
        // slip total divided by 100, so 2550 goes to the formatter as 25.5.
        for (i in 0 until count) legs.add(selectedBets[i])
        // Every list parameter joins one value per leg in the same order.
        val url = Uri.parse(ContentManager.getInventoryUrl()).buildUpon().path("index.aspx")
            .appendQueryParameter("outputType", "json")
            .appendQueryParameter("action", "placeTeaser")
            .appendQueryParameter("psid", SportsPrefs.getSessionId())
            .appendQueryParameter("RiskAmount", CoreUtils.formatAmountTwoDecimals(presenter.bettingSlip.total / 100.0))
            .appendQueryParameter("riskType", "2")
            .appendQueryParameter("idGame", legs.joinToString(",") { it.extras["idgame"] as String? ?: "" })
            .appendQueryParameter("idLeague", legs.joinToString(",") { it.extras["idleague"] as String? ?: "" })
            .appendQueryParameter("idSport", legs.joinToString(",") { it.extras["idsport"] as String? ?: "" })
            .appendQueryParameter("pitcher", legs.joinToString(",") { it.extras["pitcher"] as String? ?: "" })
            .appendQueryParameter("visitorPitcher", legs.joinToString(",") { it.extras["visitorpitcher"] as String? ?: "" })
            .appendQueryParameter("homePitcher", legs.joinToString(",") { it.extras["homepitcher"] as String? ?: "" })
            .appendQueryParameter("play", legs.joinToString(",") { it.extras["play"] as String? ?: "" })
            .appendQueryParameter("playData", legs.joinToString(",") { it.extras["playdata"] as String? ?: "" })
            .appendQueryParameter("betType", "1")
            .appendQueryParameter("teasers", teaser.teaserBtnIndex.toString())
            .build().toString()
        // The address keeps the inventory host, but its path becomes index.aspx. The callback gets
        // this action and exactly the legs that were sent.
        TeaserBetClient(EtsnResponseParser(), AcceptedTicketStatusParser())
            .submitBet(url, RoundRobinCallback(this, legs))
    }
}
