/*
 * Orders leagues by how full they are, negating the CoreUtils.compareDoubles result to reverse its
 * order.
 */
package com.selmenix.fantasy.data.entity.comparators;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyLeague;

public final class RatioComparator implements LeagueComparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        final FantasyLeague l1 = (FantasyLeague) o1;
        final FantasyLeague l2 = (FantasyLeague) o2;
        return CoreUtils.compareDoubles(ratio(l1), ratio(l2)) * -1;
    }

    private static double ratio(final FantasyLeague l) {
        // Example: 8 of 10 gives 0.8 and 5 of 10 gives 0.5. The double cast avoids integer
        // division, which would give 0 for both. A max of 0 gives Infinity, or NaN when the count
        // is also 0.
        return l.currentNumberPlayers / (double)l.maxNumberPlayers;
    }
}
