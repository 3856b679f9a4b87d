/*
 * A mutable market record whose pairs list starts empty rather than null.
 */
package com.selmenix.exchange.odds.model;

import java.util.ArrayList;

/**
 * Identity is marketId alone, so two Market objects with the same id are equal in hash
 * collections regardless of their other fields.
 */
public final class Market {
    /**
     * Changing marketId while the object is in a hash collection strands it there, because the id
     * is its hash.
     */
    public int marketId;
    public String name;
    public float limit;
    public boolean expanded;
    /**
     * Each entry pairs a home and an away selection, and is never null at construction.
     */
    public ArrayList<SelectionPair> pairs = new ArrayList<SelectionPair>();

    @Override
    public boolean equals(Object another) {
        return (another instanceof Market) && (marketId == ((Market) another).marketId);
    }

    @Override
    public int hashCode() {
        return marketId;
    }
}
