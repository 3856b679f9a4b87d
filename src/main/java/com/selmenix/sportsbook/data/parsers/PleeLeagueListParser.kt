/*
 * Turns a league list response into LeagueItem objects by walking data.league; code, position and
 * sequence are left at their defaults.
 */
package com.selmenix.sportsbook.data.parsers

import com.selmenix.sportsbook.data.entities.LeagueItem
import org.json.JSONObject

class PleeLeagueListParser : LeagueListParser {
    /**
     * Returns an empty list when "data" or its "league" array is absent; each entry's Category
     * becomes the market name.
     */
    override fun parseLeagues(json: JSONObject): ArrayList<LeagueItem> {
        val markets = arrayListOf<LeagueItem>()
        val data = json.optJSONObject("data")
        val jMarkets = data?.optJSONArray("league")
        val count = jMarkets?.length() ?: 0
        for (i in 0 until count) {
            // Entries that are not JSON objects come back null and are skipped, so the result can
            // be shorter than the array.
            val jMarket = jMarkets?.optJSONObject(i)
            if (jMarket != null) {
                val market = LeagueItem().apply {
                    // The display name comes from the Category field rather than a Name field.
                    name = jMarket.optString("Category")
                    // A missing ID gives 0, and since LeagueItem equality is id alone, all such
                    // entries compare equal.
                    id = jMarket.optInt("ID", 0)
                    image = jMarket.optString("Image")
                    type = jMarket.optInt("Type", 0)
                }
                markets.add(market)
            }
        }
        return markets
    }
}
