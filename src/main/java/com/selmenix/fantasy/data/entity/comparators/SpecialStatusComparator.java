/*
 * Puts leagues matched by a LeagueFilter ahead of leagues it does not match.
 */
package com.selmenix.fantasy.data.entity.comparators;

import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.filter.LeagueFilter;

public final class SpecialStatusComparator implements LeagueComparator {
    private final LeagueFilter statusChecker;

    @Override
    public final int compare(final Object o1, final Object o2) {
        final FantasyLeague l1 = (FantasyLeague) o1;
        final FantasyLeague l2 = (FantasyLeague) o2;
        // Returns -1 when only l1 matches, 1 when only l2 matches, and 0 when both or neither do,
        // so it only separates the two groups. BettingStyleComparator uses the same filter but
        // puts matches last.
        if (this.statusChecker.matches(l1)) {
            if (!this.statusChecker.matches(l2)) {
                return -1;
            }
        }
        else if (this.statusChecker.matches(l2)) {
            return 1;
        }
        return 0;
    }

    public SpecialStatusComparator() {
        this.statusChecker = new LeagueFilter();
    }
}
