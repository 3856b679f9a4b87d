/*
 * Selects RealmPlayerData rows, keeping one row per fantasyLeagueID. The completed flag chooses
 * between finished contests (completed or cancelled, newest startDate first) and active ones
 * (open, closed or running, oldest startDate first). An optional sport name narrows either set.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyLeagueStatus;
import com.selmenix.fantasy.data.model2.RealmPlayerData;
import com.selmenix.fantasy.data.repository.QueryFactory;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public final class ContestsQuery implements QueryFactory<RealmPlayerData> {
    private final boolean completed;
    /**
     * Public so that callers can set it before query; when CoreUtils.isEmpty reports it empty, no
     * sport condition is added.
     */
    public String sport;

    public ContestsQuery(boolean completed) {
        this.completed = completed;
    }

    @Override
    public RealmResults<RealmPlayerData> query(Realm realm) {
        // Several rows for one league collapse to a single result.
        RealmQuery<RealmPlayerData> query = realm.where(RealmPlayerData.class).distinct("fantasyLeagueID");

        if (completed) {
            // The status IDs are OR-ed inside a group, so the sport condition below is ANDed with
            // the whole set and not just with the last status.
            query = query
                .beginGroup()
                .equalTo("statusID", Integer.valueOf(FantasyLeagueStatus.COMPLETED.getID()))
                .or()
                .equalTo("statusID", Integer.valueOf(FantasyLeagueStatus.CANCELLED.getID()))
            .endGroup();

            if (!CoreUtils.isEmpty(sport)) {
                query = query.and().equalTo("sport", sport);
            }

            query = query.sort("startDate", Sort.DESCENDING);
        } else {
            query = query
                .beginGroup()
                .equalTo("statusID", Integer.valueOf(FantasyLeagueStatus.OPEN.getID()))
                .or()
                .equalTo("statusID", Integer.valueOf(FantasyLeagueStatus.CLOSED.getID()))
                .or()
                .equalTo("statusID", Integer.valueOf(FantasyLeagueStatus.RUNNING.getID()))
            .endGroup();

            if (!CoreUtils.isEmpty(sport)) {
                query = query.and().equalTo("sport", sport);
            }

            query = query.sort("startDate", Sort.ASCENDING);
        }

        return query.findAll();
    }
}
