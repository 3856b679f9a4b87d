/*
 * Serializable record of one bet selection whose public fields can all be changed. equals and
 * hashCode both read only details.id, so they agree with each other. Two selections that share a
 * details id therefore collapse into one entry in a HashSet or HashMap.
 */
package com.selmenix.wallet.data.entities;

import com.selmenix.wallet.ui.transactions.ultraplay.model.BetDetails;
import com.selmenix.wallet.ui.transactions.ultraplay.model.Market;
import com.selmenix.wallet.ui.transactions.ultraplay.model.Odd;
import com.selmenix.wallet.ui.transactions.ultraplay.model.PaymentReference;

import java.io.Serializable;
import java.util.Objects;

/**
 * Serializable bet row; equality is decided only by the id of its details.
 */
public final class TicketSelection implements Serializable
{
    private static final long serialVersionUID = 9035605811183978082L;

    public long id;
    public int sequence;
    public int status;
    public String code;
    public String reference;
    public String name;
    public String description;
    public String label;
    public boolean settled;
    public int count;
    public PaymentReference event;
    public Market odds;
    public BetDetails details;
    public Odd market;
 
    @Override
    public final boolean equals( final Object obj )
    {
        // instanceof is false for null, so equals(null) returns false before details is read.
        if ( !( obj instanceof TicketSelection ) )
        {
            return false;
        }

        final TicketSelection other = ( TicketSelection ) obj;

        // Both bets must have non-null details, or this throws NullPointerException. Two bets with
        // different own ids but the same details id count as equal.
        return this.details.id == other.details.id;
    }

    @Override
    public final int hashCode()
    {
        // Changing details after the object is in a hash set or map changes its hash, so later
        // lookups miss it.
        return Objects.hashCode( this.details.id );
    }
}
