/*
 * Orders leagues by maxNumberPlayers with the CoreUtils.compareInts result negated. Caps of 100
 * and 10 therefore compare in the opposite order to plain compareInts.
 */
package com.selmenix.fantasy.data.entity.comparators;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyLeague;

public final class ReverseMaxPlayersComparator implements LeagueComparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        final FantasyLeague l1 = (FantasyLeague) o1;
        final FantasyLeague l2 = (FantasyLeague) o2;
        return CoreUtils.compareInts(l1.maxNumberPlayers, l2.maxNumberPlayers) * -1;
    }
}
