/*
 * Returns LeagueRealmObject rows, keeping one row per distinct offsetX value; ContestFilterQuery
 * matches the same field for type IDs above 100.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.model2.LeagueRealmObject;
import com.selmenix.fantasy.data.repository.QueryFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public final class BettingStylesQuery implements QueryFactory<LeagueRealmObject> {
    @Override
    public RealmResults<LeagueRealmObject> query(Realm realm) {
        return realm.where(LeagueRealmObject.class)
            .distinct("offsetX")
            .findAll();
    }
}
