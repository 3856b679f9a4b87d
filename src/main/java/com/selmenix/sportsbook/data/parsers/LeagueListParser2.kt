package com.selmenix.sportsbook.data.parsers

import com.selmenix.sportsbook.data.entities.Market2
import org.a.a.d

class LeagueListParser2 : LeagueListParser {
    /**
     * Returns an empty list when "data" or its "league" array is absent; each entry's Category
     * becomes the market name.
     */
    override fun parseLeagues(json: d): ArrayList<Market2> {
        val markets = arrayListOf<Market2>()
        val data = json.l("data")
        val jMarkets = data?.j("league")
        val count = jMarkets?.a() ?: 0
        for (i in 0 until count) {
            val jMarket = jMarkets?.e(i)
            if (jMarket != null) {
                val market = Market2().apply {
                    // The display name comes from the Category field rather than a Name field.
                    name = jMarket.g("Category")
                    id = jMarket.b("ID", 0)
                    image = jMarket.g("Image")
                    type = jMarket.b("Type", 0)
                }
                markets.add(market)
            }
        }
        return markets
    }
}
