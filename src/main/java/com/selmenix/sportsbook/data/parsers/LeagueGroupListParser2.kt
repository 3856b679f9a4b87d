package com.selmenix.sportsbook.data.parsers

import com.selmenix.sportsbook.data.entities.Competition
import org.a.a.d

class LeagueGroupListParser2 : LeagueGroupListParser {
    /**
     * Returns an empty list when "data" or its "leagueGroup" array is absent; null array entries
     * are skipped.
     */
    override fun parseLeagueGroups(json: d): ArrayList<Competition> {
        val leagueGroups = arrayListOf<Competition>()
        val data = json.l("data")
        val jLeagueGroups = data?.j("leagueGroup")
        val count = jLeagueGroups?.a() ?: 0
        for (i in 0 until count) {
            val jLeagueGroup = jLeagueGroups?.e(i)
            if (jLeagueGroup != null) {
                val competition = Competition().apply {
                    name = jLeagueGroup.g("Name")
                    id = jLeagueGroup.b("ID", 0)
                    // Leagues holds a count, defaulting to 0 when missing, not the league objects
                    // themselves.
                    leagueCount = jLeagueGroup.b("Leagues", 0)
                    image = jLeagueGroup.g("Image")
                }
                leagueGroups.add(competition)
            }
        }
        return leagueGroups
    }
}
