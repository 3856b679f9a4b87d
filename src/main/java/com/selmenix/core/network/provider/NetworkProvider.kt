/*
 * Defines what every provider must supply: parsers for league groups, leagues and matches, the
 * slip's bet tabs, a login flag, a hook that adds headers to a request builder, and navigation
 * items built from an activity.
 */
package com.selmenix.core.network.provider

import android.app.Activity
import com.androidnetworking.common.RequestBuilder
import com.selmenix.sportsbook.data.parsers.LeagueGroupListParser
import com.selmenix.sportsbook.data.parsers.LeagueListParser
import com.selmenix.sportsbook.data.parsers.MatchListParser
import com.selmenix.sportsbook.ui.startup.BetTab
import com.selmenix.sportsbook.ui.startup.check.BetTypeItem

interface NetworkProvider {

    val secondaryRepository: LeagueListParser

    val tertiaryRepository: MatchListParser

    val primaryRepository: LeagueGroupListParser

    val betTypeSlips: List<BetTab>

    val supportsAnyLogin: Boolean

    fun configureRequest(request: RequestBuilder)

    fun createNavigationItems(context: Activity): Array<BetTypeItem>
}
