/*
 * Writes a TicketAward into the given Realm as a new RealmIdLink, with numTickets as the sequence
 * and any template converted on the same Realm.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.TicketAward;
import com.selmenix.fantasy.data.model2.RealmIdLink;
import com.selmenix.fantasy.data.repository.Converter;

import io.realm.Realm;

public final class TicketAwardToRealmConverter implements Converter<TicketAward, RealmIdLink> {
    private final Realm realm;

    public TicketAwardToRealmConverter(Realm realm) {
        this.realm = realm;
    }

    @Override public RealmIdLink convert(TicketAward from) {
        // createObject needs an open write transaction on this Realm; each call adds a new managed
        // object.
        RealmIdLink link = realm.createObject(RealmIdLink.class);
        link.setSequence(from.numTickets);

        if (from.template != null) {
            link.setDetail(new TicketTemplateToRealmMapper(realm).convert(from.template));
        }

        return link;
    }
}
