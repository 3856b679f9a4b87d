/*
 * Orders two leagues by entryFee through CoreUtils.compareFloats; LeagueOrderComparator uses it as
 * the entry-fee step of all three of its chains.
 */
package com.selmenix.fantasy.data.entity.comparators;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyLeague;

public final class IndexComparator implements LeagueComparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        final FantasyLeague l1 = (FantasyLeague) o1;
        final FantasyLeague l2 = (FantasyLeague) o2;
        return CoreUtils.compareFloats(l1.entryFee, l2.entryFee);
    }
}
