/*
 * Finds LeagueRealmObject rows whose closedAt equals the given Date exactly and whose sportID
 * equals the given sport ID. Both conditions sit in one group joined by AND, so a row must meet
 * both. Since every match shares one closedAt value, the descending sort does not spread them by
 * date.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.model2.LeagueRealmObject;
import com.selmenix.fantasy.data.repository.QueryFactory;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

public final class ContestsByDateAndSportQuery implements QueryFactory<LeagueRealmObject> {
    private final Date startDate;
    private final int sportId;

    public ContestsByDateAndSportQuery(Date startDate, int sportId) {
        this.startDate = startDate;
        this.sportId = sportId;
    }

    @Override
    public RealmResults<LeagueRealmObject> query(Realm realm) {
        return realm.where(LeagueRealmObject.class)
            .beginGroup()
            .equalTo("closedAt", startDate)
            .and()
            .equalTo("sportID", Integer.valueOf(sportId))
        .endGroup()
            .sort("closedAt", Sort.DESCENDING)
        .findAll();
    }
}
