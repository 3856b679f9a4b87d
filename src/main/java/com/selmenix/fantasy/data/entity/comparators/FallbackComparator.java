/*
 * Splits leagues into tiers with two filters and delegates within a tier. Leagues matching the
 * InvertedLeagueFilter come first and are ordered by the primary comparator. Leagues matching only
 * the LeagueFilter come next and use the secondary one. LeagueOrderComparator builds it with
 * RatioComparator as primary and SpecialStatusComparator as secondary.
 */
package com.selmenix.fantasy.data.entity.comparators;

import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.filter.InvertedLeagueFilter;
import com.selmenix.fantasy.data.entity.filter.LeagueFilter;

/**
 * The implicit super() call hands ChainedComparator an empty list, and because compare is
 * overridden that list is never read.
 */
public final class FallbackComparator extends ChainedComparator {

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
            if (this.flagChecker.matches(l2)) {
                return 1;
            }
            if (this.statusChecker.matches(l2)) {
                return this.secondary.compare(l1, l2);
            }
            return -1;
        }
        // When l1 matches neither filter the result is 0 whatever l2 is, so such pairs are left to
        // later comparators in an enclosing chain.
        return 0;
    }

    public FallbackComparator(final LeagueComparator primary, final LeagueComparator secondary) {
        this.flagChecker = new InvertedLeagueFilter();
        this.statusChecker = new LeagueFilter();
        this.primary = primary;
        this.secondary = secondary;
    }
}
