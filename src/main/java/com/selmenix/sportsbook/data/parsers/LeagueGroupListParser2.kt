/*
 * Reads the "leagueGroup" array under the top-level "data" object and builds one Competition per
 * entry, returning an empty list when either is absent.
 */
package com.selmenix.sportsbook.data.parsers

import com.selmenix.sportsbook.data.entities.Competition
import org.json.JSONObject

class LeagueGroupListParser2 : LeagueGroupListParser {
    override fun parseLeagueGroups(json: JSONObject): ArrayList<Competition> {
        val leagueGroups = arrayListOf<Competition>()
        val data = json.optJSONObject("data")
        val jLeagueGroups = data?.optJSONArray("leagueGroup")
        // A missing array gives zero iterations, and entries that are not objects are skipped; an
        // absent ID or Leagues falls back to 0 and absent strings to empty.
        val count = jLeagueGroups?.length() ?: 0
        for (i in 0 until count) {
            val jLeagueGroup = jLeagueGroups?.optJSONObject(i)
            if (jLeagueGroup != null) {
                val competition = Competition().apply {
                    name = jLeagueGroup.optString("Name")
                    id = jLeagueGroup.optInt("ID", 0)
                    leagueCount = jLeagueGroup.optInt("Leagues", 0)
                    image = jLeagueGroup.optString("Image")
                }
                leagueGroups.add(competition)
            }
        }
        return leagueGroups
    }
}
