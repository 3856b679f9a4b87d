/*
 * Rebuilds a FantasyTransaction from a stored Reminder, the reverse of TransactionToRealm. Plain
 * fields are copied as stored, while the four enum fields are stored as codes and turned back
 * through fromCode or fromID on their enum types.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.AccountTransactionDirection;
import com.selmenix.fantasy.data.entity.AccountTransactionStatus;
import com.selmenix.fantasy.data.entity.AccountTransactionType;
import com.selmenix.fantasy.data.entity.FantasyLeagueStatus;
import com.selmenix.fantasy.data.entity.FantasyTransaction;
import com.selmenix.fantasy.data.model2.Reminder;
import com.selmenix.fantasy.data.repository.Converter;

public final class TransactionFromRealm implements Converter {
    @Override
    public final Object convert(Object source) {
        return toEntity((Reminder) source);
    }

    public static FantasyTransaction toEntity(Reminder model) {
        FantasyTransaction entity = new FantasyTransaction();
        entity.date = model.getScheduledAt();
        entity.amount = model.getThreshold();
        entity.currency = model.getLabel();
        // Type, status and direction each come back from the code written by getCode, and
        // leagueStatus from the value written by getID, so the stored codes only make sense
        // against those enums.
        entity.transactionType = AccountTransactionType.fromCode(model.getRepeatCount());
        entity.comment = model.getNote();
        entity.fantasyLeagueId = model.getSound();
        entity.transactionId = model.getColor();
        entity.parentFinancialTransactionDate = model.getDismissedAt();
        entity.parentFinancialTransactionId = model.getTone();
        entity.status = model.getWeekdays();
        entity.transactionStatus = AccountTransactionStatus.fromCode(model.getSnoozeMinutes());
        entity.tenantFinancialTransactionId = model.getRingtone();
        entity.direction = AccountTransactionDirection.fromCode(model.getMessage());
        entity.leagueStatus = FantasyLeagueStatus.fromID(model.getPriority());
        return entity;
    }
}
