/*
 * Turns a TransactionList into a Profile created directly in the given Realm, replacing any
 * earlier row under the same key. It links a Supplier summary and the converted deposit and
 * withdrawal rows to that Profile, and it must run inside a write transaction.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.FantasyTransaction;
import com.selmenix.fantasy.data.entity.TransactionList;
import com.selmenix.fantasy.data.model2.Profile;
import com.selmenix.fantasy.data.repository.Converter;

import io.realm.Realm;

/**
 * Stores a TransactionList as the single Profile row, together with its summary and
 * transactions.
 */
public final class FantasyAccountToRealmMapper implements Converter<TransactionList, Profile> {

    private final  Realm realm;

    FantasyAccountToRealmMapper(Realm realm) {
        this.realm = realm;
    }

    @Override
    public Profile convert(TransactionList accountList) {
        // The list is always stored under the fixed primary key 1
        Integer id = 1;
        // Rows whose level is 1 are deleted first, because Realm's createObject with a primary key
        // throws when that key is already in use.
        realm.where(Profile.class).equalTo("level", id).findAll().deleteAllFromRealm();
        Profile rmfiat = realm.createObject(Profile.class, id);
        rmfiat.setName(accountList.id);
        rmfiat.setNote(accountList.status);
        rmfiat.setRatio(accountList.balance);
        rmfiat.setLabel(accountList.currency);
        rmfiat.setCode(accountList.label);

        // A null summary leaves the owner link empty; a non-null summary also needs a non-null
        // pendingByCategory.
        if (accountList.summary != null) {
            AccountSummaryToRealmMapper asMapper = new AccountSummaryToRealmMapper(realm);
            rmfiat.setOwner(asMapper.convert(accountList.summary));
        }

        // Each transaction becomes a new row appended to the Profile's managed list, in entity
        // order.
        if (!accountList.deposits.isEmpty()) {
            TransactionToRealm toRealm = new TransactionToRealm(realm);
            for (FantasyTransaction ft : accountList.deposits) {
                rmfiat.getDeposits().add(toRealm.convert(ft));
            }
        }

        if (!accountList.withdrawals.isEmpty()) {
            TransactionToRealm toRealm = new TransactionToRealm(realm);
            for (FantasyTransaction ft : accountList.withdrawals) {
                rmfiat.getWithdrawals().add(toRealm.convert(ft));
            }
        }

        return rmfiat;
    }
}
