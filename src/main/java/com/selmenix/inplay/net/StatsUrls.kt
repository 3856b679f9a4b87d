/*
 * Builds the stats page URL for a game and display type from the in-play base URL.
 */
package com.selmenix.inplay.net

import android.net.Uri
import com.selmenix.Wynn.R
import com.selmenix.inplay.data.DisplayType
import com.selmenix.inplay.data.Game
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp

object StatsUrls {
  @JvmStatic
  fun buildUrl(game: Game, displayType: DisplayType): String {
    // buildUpon keeps the base URL's scheme, host and query; path replaces any path the base had,
    // and the two parameters are appended encoded.
    return Uri.parse(ContentManager.getInplayUrl()).buildUpon()
        .path(SportsbookApp.getStaticString(R.string.virtual_stats_url))
        .appendQueryParameter("displayType", displayType.typeName)
        .appendQueryParameter("betRadarID", game.thirdPartyCode)
        .build()
        .toString()
  }
}
