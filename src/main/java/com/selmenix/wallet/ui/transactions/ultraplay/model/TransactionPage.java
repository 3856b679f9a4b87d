/*
 * Holds one page of tickets with the total count and the current and next page tokens. It has no
 * behaviour, and equality is the default identity.
 */
package com.selmenix.wallet.ui.transactions.ultraplay.model;

import com.selmenix.wallet.data.entities.Ticket;

import java.io.Serializable;
import java.util.ArrayList;

public final class TransactionPage implements Serializable {
    private static final long serialVersionUID = 673016432943743914L;
    public int totalCount;
    public int currentPageToken;
    public int nextPageToken;
    public ArrayList<Ticket> tickets;
}
