/*
 * Returns every LeagueRealmObject row whose maxLevel equals 2; ContestFilterQuery applies the same
 * condition for type1.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.model2.LeagueRealmObject;
import com.selmenix.fantasy.data.repository.QueryFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public final class TwoPlayerContestsQuery implements QueryFactory<LeagueRealmObject> {
    @Override
    public RealmResults<LeagueRealmObject> query(Realm realm) {
        return realm.where(LeagueRealmObject.class)
            .equalTo("maxLevel", Integer.valueOf(2))
            .findAll();
    }
}
