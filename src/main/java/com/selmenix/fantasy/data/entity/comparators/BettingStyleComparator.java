/*
 * Orders fantasy leagues by betting style. Leagues with a style ID of 0 go last. Next come leagues
 * whose style is missing from a fixed preference list, then leagues that a LeagueFilter matches,
 * and the rest are ordered by their position in that list.
 */
package com.selmenix.fantasy.data.entity.comparators;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyBettingStyle;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.filter.LeagueFilter;

import java.util.ArrayList;

public final class BettingStyleComparator implements LeagueComparator {
    /**
     * Preference list built in the constructor; a style's index in it is its rank.
     */
    private final ArrayList<FantasyBettingStyle> styleOrder;

    private final LeagueFilter rules;

    @Override
    public final int compare(final Object o1, final Object o2) {
        final FantasyLeague l1 = (FantasyLeague) o1;
        final FantasyLeague l2 = (FantasyLeague) o2;
        // Style ID 0 sorts after every league that has a nonzero ID, and two zeros tie.
        if (l1.fantasyLeagueBettingStyleId == 0) {
            if (l2.fantasyLeagueBettingStyleId == 0) {
                return 0;
            }
            return 1;
        }
        if (l2.fantasyLeagueBettingStyleId == 0) {
            return -1;
        }
        final FantasyBettingStyle s1 = FantasyBettingStyle.fromID(l1.fantasyLeagueBettingStyleId);
        final FantasyBettingStyle s2 = FantasyBettingStyle.fromID(l2.fantasyLeagueBettingStyleId);
        final int idx1 = this.styleOrder.indexOf(s1);
        final int idx2 = this.styleOrder.indexOf(s2);
        // indexOf returns -1 for a style missing from styleOrder, so such leagues sort after
        // listed ones and two of them tie.
        if (idx1 < 0) {
            if (idx2 < 0) {
                return 0;
            }
            return 1;
        }
        if (idx2 < 0) {
            return -1;
        }
        // Leagues the filter matches sort after those it does not match, and two matching leagues
        // tie without their indices being compared.
        if (this.rules.matches(l1)) {
            if (this.rules.matches(l2)) {
                return 0;
            }
            return 1;
        }
        if (this.rules.matches(l2)) {
            return -1;
        }
        // Example: STANDARD (index 0) against DOUBLEUP (index 2) compares 0 with 2.
        return CoreUtils.compareInts(idx1, idx2);
    }

    public BettingStyleComparator() {
        styleOrder = new ArrayList<>();
        styleOrder.add(FantasyBettingStyle.STANDARD);
        styleOrder.add(FantasyBettingStyle.WINNERTAKEALL);
        styleOrder.add(FantasyBettingStyle.DOUBLEUP);
        rules = new LeagueFilter();
    }
}
