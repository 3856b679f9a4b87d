/*
 * Orders leagues by sizeOfPrizePool through CoreUtils.compareFloats. LeagueOrderComparator uses it
 * in the dividend and empty-league chains, while ReverseRankComparator fills that role in the
 * default chain.
 */
package com.selmenix.fantasy.data.entity.comparators;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyLeague;

public final class RankComparator implements LeagueComparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        final FantasyLeague l1 = (FantasyLeague) o1;
        final FantasyLeague l2 = (FantasyLeague) o2;
        return CoreUtils.compareFloats(l1.sizeOfPrizePool, l2.sizeOfPrizePool);
    }
}
