/*
 * Creates a RealmRosterGroup from a PrizeStructure and nests one new RealmRosterSlot per prize
 * under it, so a single call writes the whole prize tree and needs an open write transaction.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.PrizeDisplay;
import com.selmenix.fantasy.data.entity.PrizeStructure;
import com.selmenix.fantasy.data.model2.RealmRosterGroup;
import com.selmenix.fantasy.data.model2.RealmRosterSlot;
import com.selmenix.fantasy.data.repository.Converter;

import io.realm.Realm;

public final class PrizeStructureToRealm implements Converter<PrizeStructure, RealmRosterGroup> {
    private final Realm realm;

    PrizeStructureToRealm(Realm realm) {
        this.realm = realm;
    }

    @Override
    public final RealmRosterGroup convert(PrizeStructure entity) {
        RealmRosterGroup realmObject = realm.createObject(RealmRosterGroup.class);
        realmObject.setGroupName(entity.payoutType);
        realmObject.setSize(entity.prizePoolSize);

        if (!entity.prizes.isEmpty()) {
            // Shares this Realm with the slot converter, so every slot and its ticket links land
            // in the same Realm and transaction as the group.
            PrizeDisplayToRealm converterPrizeDisplay = new PrizeDisplayToRealm(realm);
            for (PrizeDisplay prize : entity.prizes) {
                RealmRosterSlot prizeObject = converterPrizeDisplay.convert(prize);
                realmObject.getMembers().add(prizeObject);
            }
        }
        return realmObject;
    }
}
