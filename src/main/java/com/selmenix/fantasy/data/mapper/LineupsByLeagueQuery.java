/*
 * Returns RealmPlayerData rows for one fantasyLeagueID, keeping one row per fantasyTeamID, with
 * the oldest startDate first. A league with three rows for the same team, for example, yields one
 * result for that team.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.model2.RealmPlayerData;
import com.selmenix.fantasy.data.repository.QueryFactory;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public final class LineupsByLeagueQuery implements QueryFactory<RealmPlayerData> {
    private final int leagueId;

    public LineupsByLeagueQuery(int leagueId) {
        this.leagueId = leagueId;
    }

    @Override
    public RealmResults<RealmPlayerData> query(Realm realm) {
        return realm.where(RealmPlayerData.class)
            .equalTo("fantasyLeagueID", Integer.valueOf(leagueId))
            .distinct("fantasyTeamID")
            .sort("startDate", Sort.ASCENDING)
            .findAll();
    }
}
