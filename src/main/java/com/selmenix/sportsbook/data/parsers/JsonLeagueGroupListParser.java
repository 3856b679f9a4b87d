package com.selmenix.sportsbook.data.parsers;

import com.selmenix.sportsbook.data.entities.Competition;

import org.a.a.b;
import org.a.a.d;

import java.util.ArrayList;

/**
 * Parses the response for league group list.
 */

public final class JsonLeagueGroupListParser implements LeagueGroupListParser {

    @Override
    public final ArrayList<Competition> parseLeagueGroups(final d response) {

        final ArrayList<Competition> groups = new ArrayList<>();
        final d nextLevel = response.l("data");
        // A missing "data" object is treated like an empty group list.
        final b groupArray = nextLevel == null ? null : nextLevel.j("leagueGroup");

        for (int i = 0, groupLength = groupArray == null ? 0 : groupArray.a(); i < groupLength; i++) {
            final d groupData = groupArray.e(i);
            if (groupData == null) {
                continue;
            }

            final Competition group = new Competition();
            group.name = groupData.g("Name");
            group.id = groupData.b("ID", 0);
            // "Leagues" is read as a count into total, defaulting to 0.
            group.total = groupData.b("Leagues", 0);
            group.imageId = groupData.g("Image");

            groups.add(group);
        }

        return groups;
    }
}
