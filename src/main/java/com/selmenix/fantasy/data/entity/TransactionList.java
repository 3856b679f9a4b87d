/*
 * Holds an account's balance, currency, summary and separate deposit and withdrawal lists, and
 * sorts a given list of transactions by date.
 */
package com.selmenix.fantasy.data.entity;

import com.selmenix.core.util.CoreUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Represents a list of transactions.
 */
public final class TransactionList {
    
    public double balance;
    public String currency;
    public ArrayList<FantasyTransaction> deposits = new ArrayList<>();
    public String id;
    public String label;
    public String status;
    public AccountSummary summary;
    public ArrayList<FantasyTransaction> withdrawals = new ArrayList<>();
    
    /**
     * Sorts the list passed in, in place, so the caller's list is reordered; deposits or
     * withdrawals can be passed directly. Collections.sort is stable, so entries the comparator
     * ranks equal keep their order.
     */
    public final void sortTransactions(ArrayList<FantasyTransaction> modeList) {
        Collections.sort(modeList, transactionOrder);
    }
    
    private final Comparator<FantasyTransaction> transactionOrder =
            new Comparator<FantasyTransaction>() {
                @Override
                public int compare(FantasyTransaction transaction1,
                        FantasyTransaction transaction2) {
                    // The ordering comes entirely from CoreUtils.compareDatesDescending applied to
                    // each transaction's date field.
                    return CoreUtils.compareDatesDescending(transaction1.date, transaction2.date);
                }
            };
    
}
