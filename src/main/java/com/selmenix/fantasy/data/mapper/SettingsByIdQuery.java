package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.model2.Settings;
import com.selmenix.fantasy.data.repository.QueryFactory;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Always selects the settings record with id 1.
 */
public final class SettingsByIdQuery implements QueryFactory<Settings> {
    @Override
    public RealmResults<Settings> query(Realm realm) {
        return realm.b(Settings.class)
            .a("id", Integer.valueOf(1))
        .f();
    }
}
