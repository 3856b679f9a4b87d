/*
 * Reads the stored Profile back into a TransactionList. Scalar fields are paired by position, the
 * owner is converted through AccountSummaryMapper, and each deposit and withdrawal is converted
 * through TransactionFromRealm. Both transaction lists are sorted with sortTransactions once they
 * have been filled.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.FantasyTransaction;
import com.selmenix.fantasy.data.entity.TransactionList;
import com.selmenix.fantasy.data.model2.Reminder;
import com.selmenix.fantasy.data.model2.Profile;
import com.selmenix.fantasy.data.repository.Converter;

public final class FantasyAccountMapper implements Converter<Profile, TransactionList> {

    FantasyAccountMapper() {
    }

    @Override
    public TransactionList convert(Profile realm) {
        TransactionList accountList = new TransactionList();
        accountList.id = realm.getName();
        accountList.status = realm.getNote();
        accountList.balance = realm.getRatio();
        accountList.currency = realm.getLabel();
        accountList.label = realm.getCode();
        // The summary is mapped only when an owner is stored; otherwise it keeps the entity's
        // default.
        if (realm.getOwner() != null) {
            accountList.summary = new AccountSummaryMapper().toAccountSummary(realm.getOwner());
        }

        // An empty stored list skips creating a converter; otherwise the rows are appended to the
        // entity's deposits in stored order before sorting.
        if (!realm.getDeposits().isEmpty()) {
            TransactionFromRealm fromRealm = new TransactionFromRealm();
            for (Reminder rmFt : realm.getDeposits()) {
                FantasyTransaction ft = fromRealm.toEntity(rmFt);
                accountList.deposits.add(ft);
            }
        }

        if (!realm.getWithdrawals().isEmpty()) {
            TransactionFromRealm fromRealm = new TransactionFromRealm();
            for (Reminder rmFt : realm.getWithdrawals()) {
                FantasyTransaction ft = fromRealm.toEntity(rmFt);
                accountList.withdrawals.add(ft);
            }
        }

        // Sorting runs only after both lists are filled, and it also runs when a list is empty.
        accountList.sortTransactions(accountList.deposits);
        accountList.sortTransactions(accountList.withdrawals);

        return accountList;
    }

}
