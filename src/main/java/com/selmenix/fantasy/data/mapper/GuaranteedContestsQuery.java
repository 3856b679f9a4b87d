/*
 * Returns every LeagueRealmObject row whose archived flag is true; ContestFilterQuery applies the
 * same condition for type2.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.model2.LeagueRealmObject;
import com.selmenix.fantasy.data.repository.QueryFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public final class GuaranteedContestsQuery implements QueryFactory<LeagueRealmObject> {
    @Override
    public RealmResults<LeagueRealmObject> query(Realm realm) {
        return realm.where(LeagueRealmObject.class)
            .equalTo("archived", Boolean.TRUE)
            .findAll();
    }
}
