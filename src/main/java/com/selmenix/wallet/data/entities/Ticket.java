/*
 * A placed ticket, held as a serializable set of public mutable fields: reference, stake, odds,
 * currency, placement time, settlement status, winnings and its list of bet selections.
 */
package com.selmenix.wallet.data.entities;

import com.selmenix.wallet.data.enums.TicketStatus;
import com.selmenix.wallet.ui.transactions.ultraplay.model.BetTicket;

import java.io.Serializable;
import java.util.ArrayList;

public final class Ticket implements Serializable
{
    private static final long serialVersionUID = 586794792069476388L;

    public int id;
    public String reference;
    public String payout;
    public String type;
    public int betCount;
    public double stake;
    public double odds;
    public String currency;
    public long placedAt;
    public String note;
    public double winnings;
    public int version;
    public TicketStatus status;
    public String description;
    public ArrayList<BetTicket> selections;
    
    /**
     * Equality rests on id alone, so two tickets with the same id are equal even when every other
     * field differs; any non-Ticket, including null, gives false.
     */
    @Override
    public final boolean equals( final Object obj )
    {
        if ( !( obj instanceof Ticket ) )
        {
            return false;
        }

        final Ticket other = ( Ticket ) obj;

        return this.id == other.id;
    }

    /**
     * Returns the id itself, so the hash agrees with equals.
     */
    @Override
    public final int hashCode()
    {
        return this.id;
    }
}
