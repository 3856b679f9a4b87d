/*
 * Builds a LeagueItem for each object in the response's data.league array, copying Name, ID, Image
 * and Type. A missing data object or league array gives an empty list rather than an error.
 */
package com.selmenix.sportsbook.data.parsers;

import com.selmenix.sportsbook.data.entities.LeagueItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Parses the leagues listed under "data" / "league".
 */

public final class JsonLeagueListParser implements LeagueListParser {

    @Override
    public final ArrayList<LeagueItem> parseLeagues(final JSONObject response) {

        final ArrayList<LeagueItem> leagues = new ArrayList<>();
        final JSONObject leagueFull = response.optJSONObject("data");
        final JSONArray leagueArray = leagueFull == null ? null : leagueFull.optJSONArray("league");

        for (int i = 0, leagueLength = leagueArray == null ? 0 : leagueArray.length(); i < leagueLength; i++) {
            final JSONObject leagueInfo = leagueArray.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (leagueInfo == null) {
                continue;
            }

            final LeagueItem league = new LeagueItem();
            league.name = leagueInfo.optString("Name");
            // ID and Type fall back to 0 when absent or not numeric.
            league.id = leagueInfo.optInt("ID", 0);
            league.image = leagueInfo.optString("Image");
            league.type = leagueInfo.optInt("Type", 0);

            leagues.add(league);
        }

        return leagues;
    }
}
