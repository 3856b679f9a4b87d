/*
 * Returns every LeagueRealmObject row whose paused flag is true; ContestFilterQuery uses the same
 * condition for type5.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.model2.LeagueRealmObject;
import com.selmenix.fantasy.data.repository.QueryFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public final class SatelliteContestsQuery implements QueryFactory<LeagueRealmObject> {
    @Override
    public RealmResults<LeagueRealmObject> query(Realm realm) {
        return realm.where(LeagueRealmObject.class)
            .equalTo("paused", Boolean.TRUE)
            .findAll();
    }
}
