/*
 * Creates a new Reminder row in the given Realm from a FantasyTransaction, storing its four enum
 * fields as codes that TransactionFromRealm decodes. The createObject call makes this usable only
 * inside a write transaction.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.FantasyTransaction;
import com.selmenix.fantasy.data.model2.Reminder;
import com.selmenix.fantasy.data.repository.Converter;

import io.realm.Realm;

public final class TransactionToRealm implements Converter<FantasyTransaction, Reminder> {
    private final Realm realm;

    public TransactionToRealm(Realm realm) {
        this.realm = realm;
    }

    @Override
    public final Reminder convert(FantasyTransaction entity) {
        Reminder realmObject = realm.createObject(Reminder.class);

        realmObject.setScheduledAt(entity.date);
        realmObject.setThreshold(entity.amount);
        realmObject.setLabel(entity.currency);
        // transactionType, transactionStatus, direction and leagueStatus must all be non-null,
        // since getCode and getID are called on them directly and a null one throws
        // NullPointerException.
        realmObject.setRepeatCount(entity.transactionType.getCode());
        realmObject.setNote(entity.comment);
        realmObject.setSound(entity.fantasyLeagueId);
        realmObject.setColor(entity.transactionId);
        realmObject.setDismissedAt(entity.parentFinancialTransactionDate);
        realmObject.setTone(entity.parentFinancialTransactionId);
        realmObject.setWeekdays(entity.status);
        realmObject.setSnoozeMinutes(entity.transactionStatus.getCode());
        realmObject.setRingtone(entity.tenantFinancialTransactionId);
        realmObject.setMessage(entity.direction.getCode());
        realmObject.setPriority(entity.leagueStatus.getID());

        return realmObject;
    }
}
