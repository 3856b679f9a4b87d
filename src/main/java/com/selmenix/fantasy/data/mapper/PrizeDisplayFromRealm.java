/*
 * Reads a stored RealmRosterSlot back into a PrizeDisplay, copying its scalar fields and
 * converting each linked RealmIdLink entry into a TicketAward. The static toEntity does the work,
 * so PrizeStructureFromRealm can call it for each member without a converter instance.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.PrizeDisplay;
import com.selmenix.fantasy.data.entity.TicketAward;
import com.selmenix.fantasy.data.model2.RealmIdLink;
import com.selmenix.fantasy.data.model2.RealmRosterSlot;
import com.selmenix.fantasy.data.repository.Converter;

public final class PrizeDisplayFromRealm implements Converter {
    @Override
    public final Object convert(Object source) {
        return toEntity((RealmRosterSlot) source);
    }

    public static PrizeDisplay toEntity(RealmRosterSlot model) {
        PrizeDisplay entity = new PrizeDisplay();
        entity.awardedCurrency = model.getName();
        entity.awardedValue = model.getScore();
        entity.prizeId = model.getRank();
        entity.paidOutAsSpecialPrize = model.getActive();
        entity.prizeName = model.getRole();
        entity.prizeRank = model.getNumber();
        entity.prizeRankName = model.getTeam();
        entity.prizeValue = model.getRating();
        entity.prizeValueCurrency = model.getNote();

        if (!model.getEntries().isEmpty()) {
            new TicketAwardConverter();
            // Tickets are appended in the stored list's order; with no entries the block is
            // skipped and tickets is left as PrizeDisplay built it.
            for (RealmIdLink realmIdLink : model.getEntries()) {
                TicketAward entry = TicketAwardConverter.toTicketAward(realmIdLink);
                entity.tickets.add(entry);
            }
        }
        return entity;
    }
}
