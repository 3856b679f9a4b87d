/*
 * Applies two-filter tiering. Leagues matched by the InvertedLeagueFilter go first and are ordered
 * by the primary comparator. Leagues matched only by the LeagueFilter follow and use the secondary
 * comparator. The result is 0 whenever l1 matches neither filter, whatever l2 is.
 */
package com.selmenix.fantasy.data.entity.comparators;

import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.filter.InvertedLeagueFilter;
import com.selmenix.fantasy.data.entity.filter.LeagueFilter;

/**
 * Inherits an empty comparator list from the implicit super() call; only the overridden compare
 * runs.
 */
public final class PrioritizedComparator extends ChainedComparator {

    private final LeagueComparator primary;
    private final LeagueComparator secondary;
    private final InvertedLeagueFilter flagChecker;
    private final LeagueFilter statusChecker;

    @Override
    public final int compare(final Object o1, final Object o2) {
        final FantasyLeague l1 = (FantasyLeague) o1;
        final FantasyLeague l2 = (FantasyLeague) o2;
        if (this.flagChecker.matches(l1)) {
            if (this.flagChecker.matches(l2)) {
                return this.primary.compare(l1, l2);
            }
            return -1;
        }
        else if (this.statusChecker.matches(l1)) {
            // l1 matches only the status filter, so an l2 in the first tier goes ahead of it.
            if (this.flagChecker.matches(l2)) {
                return 1;
            }
            if (this.statusChecker.matches(l2)) {
                return this.secondary.compare(l1, l2);
            }
            return -1;
        }
        return 0;
    }

    /**
     * LeagueOrderComparator passes the same BettingStyleComparator instance as both primary and
     * secondary.
     */
    public PrioritizedComparator(final LeagueComparator primary, final LeagueComparator secondary) {
        this.flagChecker = new InvertedLeagueFilter();
        this.statusChecker = new LeagueFilter();
        this.primary = primary;
        this.secondary = secondary;
    }
}
