/*
 * Realm model object pairing an int sequence with a RealmDetailRecord; RealmRosterSlot keeps a
 * list of these as its entries. Both fields are read through realmGet$ methods and plain getters,
 * and written by setters.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_RealmIdLinkRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Links a sequence number to a {@link RealmDetailRecord}.
 */
public class RealmIdLink extends RealmObject implements com_selmenix_fantasy_data_model2_RealmIdLinkRealmProxyInterface
{
    public int sequence;
    /**
     * Starts null until setDetail is called; setDetail(null) clears it again.
     */
    public RealmDetailRecord detail;

    public RealmIdLink() {
        //Let the realm proxy set up its object context
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public int realmGet$sequence() {
        return this.sequence;
    }
    @Override
    public RealmDetailRecord realmGet$detail() {
        return this.detail;
    }

    public void setSequence(int s) {
        this.sequence = s;
    }
    public void setDetail(RealmDetailRecord d) {
        this.detail = d;
    }

    public RealmDetailRecord getDetail() { return this.detail; }
    public int getSequence() { return this.sequence; }
}
