package com.selmenix.fantasy.data.league;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.fantasy.data.entity.FantasyLeague;

/**
 * An entry wrapping a league; entries are equal when their leagues are equal.
 */
public final class LeagueEntry {

    /** The league. */
    public final FantasyLeague league;

    /** Selection flag of the entry. */
    public boolean selected;

    /** Pending flag of the entry. */
    public boolean pending;

    /** The entity attached to this entry. */
    public ErrorResponse detail;

    /**
     * Creates a new instance of the class with a league.
     * @param league The league.
     */
    public LeagueEntry(FantasyLeague league) {
        this.league = league;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality rests only on the league; the selected, pending and detail flags are ignored,
        // so a mutable entry still matches in sets and maps. A null league throws here.
        return o instanceof LeagueEntry && this.league.equals(((LeagueEntry) o).league);
    }

    @Override
    public final int hashCode() {
        // Must stay consistent with equals: hash only the league, never the mutable flags.
        return this.league.hashCode();
    }
}
