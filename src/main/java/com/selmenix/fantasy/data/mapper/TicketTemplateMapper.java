/*
 * Reads a RealmDetailRecord back into a new TicketTemplate, pairing fields by position rather than
 * by name. All seventeen fields mirror the setters that TicketTemplateToRealmMapper uses, so a
 * change to a column must be made in both classes.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.TicketTemplate;
import com.selmenix.fantasy.data.model2.RealmDetailRecord;
import com.selmenix.fantasy.data.repository.Converter;

public final class TicketTemplateMapper implements Converter<RealmDetailRecord, TicketTemplate> {
    @Override
    public TicketTemplate convert(RealmDetailRecord realmDetailRecord) {
        return toTicketTemplate(realmDetailRecord);
    }

    /**
     * convert only delegates here, so the static and instance forms give the same result; each
     * call builds a fresh TicketTemplate and does not change the record.
     */
    public static TicketTemplate toTicketTemplate(RealmDetailRecord rmFTTP) {
        TicketTemplate fTTP = new TicketTemplate();
        fTTP.ticketTemplateId = rmFTTP.getPriority();
        fTTP.name = rmFTTP.getUrl();
        fTTP.createdDate = rmFTTP.getStartDate();
        fTTP.expiresDate = rmFTTP.getEndDate();
        fTTP.modifiedDate = rmFTTP.getUpdatedDate();
        fTTP.ticketDescription = rmFTTP.getDescription();
        fTTP.iconImageUrl = rmFTTP.getTitle();
        fTTP.purchasePrice = rmFTTP.getRank();
        fTTP.purchasePriceCurrencyId = rmFTTP.getKind();
        fTTP.entryFeeWaived = rmFTTP.getCount();
        fTTP.entryFeeWaivedCurrencyId = rmFTTP.getNotes();
        fTTP.ticketValue = rmFTTP.getWeight();
        fTTP.ticketValueCurrencyId = rmFTTP.getExtra();
        fTTP.adminName = rmFTTP.getCode();
        fTTP.prizeImageUrl = rmFTTP.getTag();
        fTTP.emailAdminOnAward = rmFTTP.getLabel();
        fTTP.fantasyLeagueEventCategoryCanJoinWith = rmFTTP.getLevel();

        return fTTP;
    }
}
