/*
 * Returns LeagueRealmObject rows whose fileName equals leagueId exactly, with case counted, and
 * sorts them with the oldest closedAt first.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.model2.LeagueRealmObject;
import com.selmenix.fantasy.data.repository.QueryFactory;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public final class LeaguesByIdQuery implements QueryFactory<LeagueRealmObject> {
    public String leagueId;

    /**
     * Leaves leagueId null; callers set the public field before query runs.
     */
    public LeaguesByIdQuery() {}

    public LeaguesByIdQuery(String leagueId) {
        this.leagueId = leagueId;
    }

    @Override
    public RealmResults<LeagueRealmObject> query(Realm realm) {
        return realm.where(LeagueRealmObject.class)
            .equalTo("fileName", leagueId)
            .sort("closedAt", Sort.ASCENDING)
            .findAll();
    }
}
