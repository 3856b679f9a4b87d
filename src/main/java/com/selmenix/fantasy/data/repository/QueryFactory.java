package com.selmenix.fantasy.data.repository;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.ac;

/**
 * QuerySpec that builds its own Realm results.
 */
public interface QueryFactory<T extends ac> extends QuerySpec {
    RealmResults<T> query(Realm realm);
}
