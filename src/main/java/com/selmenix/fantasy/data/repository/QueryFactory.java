/*
 * A QuerySpec that builds its own RealmResults when given an open Realm instance.
 */
package com.selmenix.fantasy.data.repository;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

public interface QueryFactory<T extends RealmModel> extends QuerySpec {
    RealmResults<T> query(Realm realm);
}
