/*
 * Supplies a second network configuration. It uses the same JSON league-group parser as
 * MultiBetProvider, but its own league and match parsers. The X-LoginTo header value depends on
 * whether the in-play module is enabled when the request is configured. It offers a single
 * navigation item and four slip tabs, adding teaser to straight, parlay and round robin. The tab
 * list is built lazily on the first read of betTypeSlips and then cached. supportsAnyLogin is
 * reported as false.
 */
package com.selmenix.core.network.provider

import android.app.Activity
import com.androidnetworking.common.RequestBuilder
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.entities.BetType
import com.selmenix.sportsbook.data.entities.BettingSlipStatus
import com.selmenix.sportsbook.data.parsers.LeagueGroupListParser
import com.selmenix.sportsbook.data.parsers.JsonLeagueGroupListParser
import com.selmenix.sportsbook.data.parsers.LeagueListParser
import com.selmenix.sportsbook.data.parsers.PleeLeagueListParser
import com.selmenix.sportsbook.data.parsers.MatchListParser
import com.selmenix.sportsbook.data.parsers.MatchParser
import com.selmenix.sportsbook.ui.startup.BetTab
import com.selmenix.sportsbook.ui.startup.check.ActivityBetTypeItem
import com.selmenix.sportsbook.ui.startup.check.BetTypeItem

class PleeProvider : NetworkProvider {

    override val primaryRepository: LeagueGroupListParser = JsonLeagueGroupListParser()

    /**
     * League and match parsing differ from MultiBetProvider here, while the league-group parser is
     * the same JSON one.
     */
    override val secondaryRepository: LeagueListParser = PleeLeagueListParser()

    override val tertiaryRepository: MatchListParser = MatchParser()

    override val betTypeSlips by lazy(PleeBetTypeSupplier)

    /**
     * The in-play check runs on every call, so toggling the module changes the X-LoginTo header of
     * the next request configured; X-LoginMode is added in both branches.
     */
    override fun configureRequest(request: RequestBuilder) {
        if (ContentManager.isInplayModuleEnabled())
            request.addHeaders("X-LoginTo", "PLEE,RapidTote")
        else
            request.addHeaders("X-LoginTo", "PLEE")
        request.addHeaders("X-LoginMode", "Any")
    }

    /**
     * A single item wrapping the given activity, in a new array per call.
     */
    override fun createNavigationItems(context: Activity) = arrayOf<BetTypeItem>(ActivityBetTypeItem(context))

    override val supportsAnyLogin = false

    private object PleeBetTypeSupplier : () -> List<BetTab> {

        /**
         * Unlike MultiBetProvider, the round robin tab carries a description here and the teaser
         * tab is the one with a null description; only the straight bet tab starts VALIDATED.
         */
        override fun invoke(): List<BetTab> = listOf(
            BetTab(
                BetType.STRAIGHT_BET,
                SportsbookApp.getBoolean(R.bool.allow_straight_bet),
                R.string.bettingslip_heading_standard,
                ContentManager.getStraightSelector(),
                SportsbookApp.getStaticString(R.string.bettypes_parlay_description),
                BettingSlipStatus.VALIDATED
            ),
            BetTab(
                BetType.PARLAY_BET,
                SportsbookApp.getBoolean(R.bool.allow_parlay_bet),
                R.string.bettingslip_heading_parlay,
                ContentManager.getParlayButtonSelector(),
                SportsbookApp.getStaticString(R.string.bettypes_roundrobin_description),
                BettingSlipStatus.INIT
            ),
            BetTab(
                BetType.ROUND_ROBIN,
                SportsbookApp.getBoolean(R.bool.allow_round_robin_bet),
                R.string.bettingslip_heading_rrobin,
                ContentManager.getTeaserRoundRobinSelector(),
                SportsbookApp.getStaticString(R.string.bettypes_teaser_description),
                BettingSlipStatus.INIT
            ),
            BetTab(
                BetType.TEASER,
                SportsbookApp.getBoolean(R.bool.allow_teaser_bet),
                R.string.bettingslip_heading_teaser,
                ContentManager.getTeaserSelector(),
                null,
                BettingSlipStatus.INIT
            )
        )
    }

}
