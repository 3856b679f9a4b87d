/*
 * Reads a RealmIntHolder back into a new Tier whose level is the stored value, and convert
 * delegates to the static toTier.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.Tier;
import com.selmenix.fantasy.data.model2.RealmIntHolder;
import com.selmenix.fantasy.data.repository.Converter;

public final class TierMapper implements Converter<RealmIntHolder, Tier> {

    TierMapper() {}

    @Override
    public Tier convert(RealmIntHolder realm) {
        return toTier(realm);
    }

    public static Tier toTier(RealmIntHolder rmTier) {
        Tier tier = new Tier();
        tier.level = rmTier.getValue();
        return tier;
    }

}
