/*
 * Writes a TicketTemplate into a new RealmDetailRecord created in the given Realm, storing each
 * field in the column that TicketTemplateMapper reads it from. Because the row is created in the
 * Realm, convert must be called inside a write transaction.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.TicketTemplate;
import com.selmenix.fantasy.data.model2.RealmDetailRecord;
import com.selmenix.fantasy.data.repository.Converter;

import io.realm.Realm;

public final class TicketTemplateToRealmMapper implements Converter<TicketTemplate, RealmDetailRecord> {

    private final  Realm realm;

    public TicketTemplateToRealmMapper(Realm realm) {
        this.realm = realm;
    }

    @Override
    public RealmDetailRecord convert(TicketTemplate fTTP) {
        // The row exists in the Realm as soon as it is created, before any field is set, so an
        // exception from a later setter leaves the enclosing transaction to cancel the write.
        RealmDetailRecord rmFTTP = realm.createObject(RealmDetailRecord.class);
        rmFTTP.setPriority(fTTP.ticketTemplateId);
        rmFTTP.setUrl(fTTP.name);
        rmFTTP.setStartDate(fTTP.createdDate);
        rmFTTP.setEndDate(fTTP.expiresDate);
        rmFTTP.setUpdatedDate(fTTP.modifiedDate);
        rmFTTP.setDescription(fTTP.ticketDescription);
        rmFTTP.setTitle(fTTP.iconImageUrl);
        rmFTTP.setRank(fTTP.purchasePrice);
        rmFTTP.setKind(fTTP.purchasePriceCurrencyId);
        rmFTTP.setCount(fTTP.entryFeeWaived);
        rmFTTP.setNotes(fTTP.entryFeeWaivedCurrencyId);
        rmFTTP.setWeight(fTTP.ticketValue);
        rmFTTP.setExtra(fTTP.ticketValueCurrencyId);
        rmFTTP.setCode(fTTP.adminName);
        rmFTTP.setTag(fTTP.prizeImageUrl);
        rmFTTP.setLabel(fTTP.emailAdminOnAward);
        rmFTTP.setLevel(fTTP.fantasyLeagueEventCategoryCanJoinWith);

        return rmFTTP;
    }

}
