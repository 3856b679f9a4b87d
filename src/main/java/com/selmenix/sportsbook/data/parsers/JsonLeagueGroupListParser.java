/*
 * Builds a Competition for each object in the response's data.leagueGroup array, copying Name, ID
 * and Image along with the Leagues count. A missing data object or leagueGroup array gives an
 * empty list rather than an error.
 */
package com.selmenix.sportsbook.data.parsers;

import com.selmenix.sportsbook.data.entities.Competition;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Parses the response for league group list.
 */

public final class JsonLeagueGroupListParser implements LeagueGroupListParser {

    @Override
    public final ArrayList<Competition> parseLeagueGroups(final JSONObject response) {

        final ArrayList<Competition> groups = new ArrayList<>();
        final JSONObject nextLevel = response.optJSONObject("data");
        final JSONArray groupArray = nextLevel == null ? null : nextLevel.optJSONArray("leagueGroup");

        for (int i = 0, groupLength = groupArray == null ? 0 : groupArray.length(); i < groupLength; i++) {
            final JSONObject groupData = groupArray.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (groupData == null) {
                continue;
            }

            final Competition group = new Competition();
            group.name = groupData.optString("Name");
            // optInt falls back to 0 when ID is absent or not numeric.
            group.id = groupData.optInt("ID", 0);
            // "Leagues" is read as a count into leagueCount, defaulting to 0.
            group.leagueCount = groupData.optInt("Leagues", 0);
            group.image = groupData.optString("Image");

            groups.add(group);
        }

        return groups;
    }
}
