/*
 * Creates a RealmRosterSlot in the given Realm from a PrizeDisplay, copying scalar fields and
 * converting each TicketAward into a linked RealmIdLink. createObject makes this valid only inside
 * a write transaction.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.PrizeDisplay;
import com.selmenix.fantasy.data.entity.TicketAward;
import com.selmenix.fantasy.data.model2.RealmIdLink;
import com.selmenix.fantasy.data.model2.RealmRosterSlot;
import com.selmenix.fantasy.data.repository.Converter;

import io.realm.Realm;

public final class PrizeDisplayToRealm implements Converter<PrizeDisplay, RealmRosterSlot> {
    private final Realm realm;

    public PrizeDisplayToRealm(Realm realm) {
        this.realm = realm;
    }

    @Override
    public final RealmRosterSlot convert(PrizeDisplay entity) {
        // Every call makes a new row; nothing here looks up or removes an earlier slot for the
        // same prize.
        RealmRosterSlot realmObject = realm.createObject(RealmRosterSlot.class);
        realmObject.setName(entity.awardedCurrency);
        realmObject.setScore(entity.awardedValue);
        realmObject.setRank(entity.prizeId);
        realmObject.setActive(entity.paidOutAsSpecialPrize);
        realmObject.setRole(entity.prizeName);
        realmObject.setNumber(entity.prizeRank);
        realmObject.setTeam(entity.prizeRankName);
        realmObject.setRating(entity.prizeValue);
        realmObject.setNote(entity.prizeValueCurrency);

        if (!entity.tickets.isEmpty()) {
            // One converter is built per call and reused for every ticket; each converted ticket
            // is appended to entries in list order, so the stored order matches the entity's.
            TicketAwardToRealmConverter converterTicketAward = new TicketAwardToRealmConverter(realm);
            for (TicketAward ticket : entity.tickets) {
                RealmIdLink ticketObject = converterTicketAward.convert(ticket);
                realmObject.getEntries().add(ticketObject);
            }
        }
        return realmObject;
    }
}
