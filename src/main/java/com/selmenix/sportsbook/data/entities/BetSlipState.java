/*
 * Mutable market holder whose equals and hashCode rest on the int total alone. Collections
 * therefore treat two states with the same id as one, even when their text, flags or outcomes
 * differ.
 */
package com.selmenix.sportsbook.data.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One market of a game in the events list: its name (text), id (total), mainline index, whether it
 * is suspended (loading) or active (valid), and its outcomes. Identity is the id alone.
 */
public final class BetSlipState implements Serializable {
    private static final long serialVersionUID = 5036425571193524416L;

    public String text;

    public int total;

    public int index;

    public boolean loading;

    public boolean valid;

    /**
     * Final list; setBets replaces its contents.
     */
    public final ArrayList<BetItem> bets = new ArrayList<>();

    public final void setText(String text) {
        this.text = text;
    }

    public final void setBets(List<BetItem> bets) {
        // Clears first, so passing this.bets itself leaves the list empty.
        this.bets.clear();
        this.bets.addAll(bets);
    }

    @Override
    public final boolean equals(Object o) {
        // Keep total unchanged while the object sits in a hash-based collection, since hashCode
        // returns it.
        return o instanceof BetSlipState && total == ((BetSlipState) o).total;
    }

    @Override
    public final int hashCode() {
        return total;
    }
}
