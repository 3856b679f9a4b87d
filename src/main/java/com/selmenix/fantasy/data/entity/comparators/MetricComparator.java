/*
 * Orders leagues by fantasyLeagueId read as an int, with 0 as the default handed to
 * CoreUtils.parseIntOrDefault, and compares the two values with compareIntsDescending. It is the
 * last tie-breaker in each chain of LeagueOrderComparator.
 */
package com.selmenix.fantasy.data.entity.comparators;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyLeague;

public final class MetricComparator implements LeagueComparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        final FantasyLeague l1 = (FantasyLeague) o1;
        final FantasyLeague l2 = (FantasyLeague) o2;
        return CoreUtils.compareIntsDescending(CoreUtils.parseIntOrDefault(l1.fantasyLeagueId, 0), CoreUtils.parseIntOrDefault(l2.fantasyLeagueId, 0));
    }
}
