/*
 * Matches exactly the leagues that LeagueFilter rejects, that is, those whose maximum player count
 * is not two.
 */
package com.selmenix.fantasy.data.entity.filter;

import com.selmenix.fantasy.data.entity.FantasyLeague;

public final class InvertedLeagueFilter extends LeagueFilter {
    @Override
    public boolean matches(FantasyLeague league) {
        return !super.matches(league);
    }
}
