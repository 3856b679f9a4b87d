/*
 * Stores a Tier's level as the value of a new RealmIntHolder created in the given Realm, which
 * requires an open write transaction.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.Tier;
import com.selmenix.fantasy.data.model2.RealmIntHolder;
import com.selmenix.fantasy.data.repository.Converter;

import io.realm.Realm;

public final class TierToRealmMapper implements Converter<Tier, RealmIntHolder> {

    private final  Realm realm;

    TierToRealmMapper(Realm realm) {
        this.realm = realm;
    }

    @Override
    public RealmIntHolder convert(Tier tier) {
        RealmIntHolder realmTier = realm.createObject(RealmIntHolder.class);
        realmTier.setValue(tier.level);
        return realmTier;
    }

}
