package com.selmenix.wallet.ui.transactions.ultraplay.model;

import com.selmenix.wallet.data.entities.Bet2;
import com.selmenix.wallet.data.enums.Classification;
import com.selmenix.wallet.data.enums.TicketStatus;
import com.selmenix.wallet.data.enums.TraderStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Identity is id only: two tickets with the same id are equal whatever their other fields, so hash
 * sets and contains() treat them as one.
 */
public final class BetTicket implements Serializable {
    private static final long serialVersionUID = 7361867250295842715L;

    public int id;
    public int priority;
    public Classification classification;
    public int rank;
    public String name;
    public String eventName;
    public String marketName;
    public String selectionType;
    public int pendingCount;
    public int settledCount;
    public double stake;
    public double balance;
    public double minStake;
    public double maxPayout;
    public double winnings;
    public double payout;
    public double odds;
    public String currency;
    public TicketStatus ticketStatus;
    public TraderStatus traderStatus;
    public ArrayList<Bet2> bets;
    public String reference;
    public String description;
    public boolean isLive;
    public String team;
    public String league;
    public int sequence;

    /**
     * Declared final so subclasses cannot break the id-only equality; getClass() also rejects
     * subclass instances.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BetTicket betTicket = (BetTicket) o;
        return id == betTicket.id;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id);
    }
}
