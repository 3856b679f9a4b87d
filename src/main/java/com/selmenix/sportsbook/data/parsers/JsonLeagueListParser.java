package com.selmenix.sportsbook.data.parsers;

import com.selmenix.sportsbook.data.entities.Market2;

import org.a.a.b;
import org.a.a.d;

import java.util.ArrayList;

/**
 * Parses the leagues listed under "data" / "league".
 */

public final class JsonLeagueListParser implements LeagueListParser {

    @Override
    public final ArrayList<Market2> parseLeagues(final d response) {

        final ArrayList<Market2> leagues = new ArrayList<>();
        final d leagueFull = response.l("data");
        // A missing "data" object is treated like an empty league list.
        final b leagueArray = leagueFull == null ? null : leagueFull.j("league");

        for (int i = 0, leagueLength = leagueArray == null ? 0 : leagueArray.a(); i < leagueLength; i++) {
            final d leagueInfo = leagueArray.e(i);
            if (leagueInfo == null) {
                continue;
            }

            final Market2 league = new Market2();
            league.name = leagueInfo.g("Name");
            // Missing numeric fields default to 0.
            league.id = leagueInfo.b("ID", 0);
            league.imageId = leagueInfo.g("Image");
            league.type = leagueInfo.b("Type", 0);

            leagues.add(league);
        }

        return leagues;
    }
}
