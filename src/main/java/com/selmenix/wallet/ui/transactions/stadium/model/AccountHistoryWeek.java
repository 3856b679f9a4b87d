/*
 * A Serializable holder with public fields and no methods, so nothing here keeps the totals
 * consistent with items. Serializing a week also serializes each entry of items. The fixed
 * serialVersionUID lets stored copies still be read while the fields stay compatible.
 */
package com.selmenix.wallet.ui.transactions.stadium.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One week of the sports account history: its transactions and the totals shown in its row, as
 * formatted dollar amounts.
 */
public final class AccountHistoryWeek implements Serializable {
    private static final long serialVersionUID = 1L;

    public ArrayList<DetailedTransaction> items;

    public long startTimestamp;
    public long endTimestamp;
    public String startDateText;
    public String endDateText;

    public String startBalance;
    public String endBalance;
    public String ticketsSold;
    public String ticketsPaid;
    public String casinoAmount;
    public String deposits;
    public String taxes;
    public String adjustments;
}
