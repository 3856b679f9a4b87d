/*
 * Reads a RealmRosterGroup back into a PrizeStructure: the payout type and pool size come from its
 * group name and size, and each member slot becomes a PrizeDisplay through
 * PrizeDisplayFromRealm.toEntity.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.PrizeDisplay;
import com.selmenix.fantasy.data.entity.PrizeStructure;
import com.selmenix.fantasy.data.model2.RealmRosterGroup;
import com.selmenix.fantasy.data.model2.RealmRosterSlot;
import com.selmenix.fantasy.data.repository.Converter;

public final class PrizeStructureFromRealm implements Converter {
    @Override
    public final Object convert(Object source) {
        return toEntity((RealmRosterGroup) source);
    }

    public static PrizeStructure toEntity(RealmRosterGroup model) {
        PrizeStructure entity = new PrizeStructure();
        entity.payoutType = model.getGroupName();
        entity.prizePoolSize = model.getSize();

        if (!model.getMembers().isEmpty()) {
            new PrizeDisplayFromRealm();
            // Members are converted in stored order and appended to prizes; an empty member list
            // skips the loop and leaves prizes as constructed.
            for (RealmRosterSlot fantasyLeagueRosterPositionSlot : model.getMembers()) {
                PrizeDisplay fantasyLeagueRosterPositionMapping = PrizeDisplayFromRealm
                        .toEntity(fantasyLeagueRosterPositionSlot);
                entity.prizes.add(fantasyLeagueRosterPositionMapping);
            }
        }
        return entity;
    }
}
