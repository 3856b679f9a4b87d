/*
 * Returns Novel rows whose status is not 0. A non-null valid flag also requires archived to equal
 * it, so TRUE and FALSE select opposite sets and null applies no archived filter.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.model2.Novel;
import com.selmenix.fantasy.data.repository.QueryFactory;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public final class LineupsQuery implements QueryFactory<Novel> {
    private final Boolean valid;

    public LineupsQuery(Boolean valid) {
        this.valid = valid;
    }

    @Override
    public RealmResults<Novel> query(Realm realm) {
        RealmQuery<Novel> query = realm.where(Novel.class)
            .notEqualTo("status", Integer.valueOf(0));

        if (valid != null) {
            query = query.equalTo("archived", valid);
        }

        return query.findAll();
    }
}
