/*
 * Writes an AccountSummary into a new Supplier row, with the same position-based field pairing
 * that AccountSummaryMapper uses to read it back. Each pendingByCategory entry becomes a
 * RealmStringPair appended to the Supplier's items. Every object is created in the Realm, so
 * convert must run inside a write transaction.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.AccountSummary;
import com.selmenix.fantasy.data.model2.Supplier;
import com.selmenix.fantasy.data.model2.RealmStringPair;
import com.selmenix.fantasy.data.repository.Converter;

import io.realm.Realm;

public final class AccountSummaryToRealmMapper implements Converter<AccountSummary, Supplier> {

    private final  Realm realm;

    AccountSummaryToRealmMapper(Realm realm) {
        this.realm = realm;
    }

    @Override
    public Supplier convert(AccountSummary aS) {
        Supplier rmAS = realm.createObject(Supplier.class);
        rmAS.setName(aS.name);
        rmAS.setRate(aS.balance);
        rmAS.setCode(aS.availableBalance);
        rmAS.setContact(aS.product);
        rmAS.setWeight(aS.moneyOnHold);

        // pendingByCategory must be non-null; each key yields one pair in the map's iteration
        // order, and an empty map leaves items empty.
        for (String category : aS.pendingByCategory.keySet()) {
            RealmStringPair sp = realm.createObject(RealmStringPair.class);
            sp.setKey(category);
            sp.setValue(aS.pendingByCategory.get(category));

            rmAS.getItems().add(sp);
        }

        return rmAS;
    }

}
