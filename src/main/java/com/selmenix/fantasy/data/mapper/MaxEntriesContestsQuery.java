/*
 * Returns every LeagueRealmObject row with a minLevel of at least 2, the same condition
 * ContestFilterQuery uses for type3.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.model2.LeagueRealmObject;
import com.selmenix.fantasy.data.repository.QueryFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public final class MaxEntriesContestsQuery implements QueryFactory<LeagueRealmObject> {
    @Override
    public RealmResults<LeagueRealmObject> query(Realm realm) {
        return realm.where(LeagueRealmObject.class)
            .greaterThanOrEqualTo("minLevel", 2)
            .findAll();
    }
}
