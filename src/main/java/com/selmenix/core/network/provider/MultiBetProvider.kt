/*
 * Supplies one network configuration: JSON parsers for league groups, leagues and matches, two
 * fixed headers added to each request builder passed in, two navigation items, and a slip with
 * straight, parlay and round robin tabs. The tab list is built by a private function object only
 * on the first read of betTypeSlips. The resource and ContentManager lookups therefore run at that
 * point, not when the provider is constructed. supportsAnyLogin is reported as true.
 */
package com.selmenix.core.network.provider

import android.app.Activity
import com.androidnetworking.common.RequestBuilder
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.entities.BetType
import com.selmenix.sportsbook.data.entities.BettingSlipStatus
import com.selmenix.sportsbook.data.parsers.JsonLeagueGroupListParser
import com.selmenix.sportsbook.data.parsers.JsonLeagueListParser
import com.selmenix.sportsbook.data.parsers.JsonMatchListParser
import com.selmenix.sportsbook.data.parsers.LeagueGroupListParser
import com.selmenix.sportsbook.data.parsers.LeagueListParser
import com.selmenix.sportsbook.data.parsers.MatchListParser
import com.selmenix.sportsbook.ui.startup.BetTab
import com.selmenix.sportsbook.ui.startup.check.ActivityBetTypeItem
import com.selmenix.sportsbook.ui.startup.check.BetTypeItem
import com.selmenix.sportsbook.ui.startup.check.ContextBetTypeItem

class MultiBetProvider : NetworkProvider {

    override val primaryRepository: LeagueGroupListParser = JsonLeagueGroupListParser()

    override val secondaryRepository: LeagueListParser = JsonLeagueListParser()

    override val tertiaryRepository: MatchListParser = JsonMatchListParser()

    /**
     * Kotlin's lazy takes the supplier object as its initializer, since it is a () ->
     * List<BetTab>; the first read calls invoke once and later reads return the same cached list,
     * so boolean resources are not read again.
     */
    override val betTypeSlips by lazy(MultiBetTypeSupplier)

    /**
     * Mutates the builder passed in and returns nothing, so the headers only take effect if this
     * runs before the request is built; both values are fixed strings here.
     */
    override fun configureRequest(request: RequestBuilder) {
        request.addHeaders("X-LoginTo", "BG")
        request.addHeaders("X-LoginMode", "Any")
    }

    /**
     * Builds a new array on each call, with both items wrapping the same activity.
     */
    override fun createNavigationItems(context: Activity) = arrayOf<BetTypeItem>(
        ActivityBetTypeItem(context),
        ContextBetTypeItem(context)
    )

    override val supportsAnyLogin = true

    private object MultiBetTypeSupplier : () -> List<BetTab> {

        /**
         * Each tab's enabled flag comes from a boolean resource; only the straight bet tab starts
         * VALIDATED, and the round robin tab is the one passed a null description.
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
                null,
                BettingSlipStatus.INIT
            )
        )
    }

}
