/*
 * Holds one price for a selection with its decimal and fractional values, status, handicap and
 * time range. Equality and hash depend on id alone; a null id equals only another null id and
 * hashes to 0.
 */
package com.selmenix.sportsbook.data.entities;

import java.io.Serializable;
import java.util.Date;

public final class BetOdds implements Serializable, Cloneable {
    public String id;

    public String name;

    public String selection;

    public String market;

    public double fractionOdds;

    public double decimalOdds;

    public double odds;

    public Date date;

    public Date updatedDate;

    public String status;

    public double handicap;

    public Date startDate;

    public Date endDate;

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BetOdds)
            if (id == null)
                return ((BetOdds) o).id == null;
            else
                return id.equals(((BetOdds) o).id);
        return false;
    }

    @Override
    public final int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
