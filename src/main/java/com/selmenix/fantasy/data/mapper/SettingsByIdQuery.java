/*
 * Returns every Profile row whose level equals 1; the query takes no parameters, so each call asks
 * for the same rows.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.model2.Profile;
import com.selmenix.fantasy.data.repository.QueryFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public final class SettingsByIdQuery implements QueryFactory<Profile> {
    @Override
    public RealmResults<Profile> query(Realm realm) {
        return realm.where(Profile.class)
            .equalTo("level", Integer.valueOf(1))
        .findAll();
    }
}
