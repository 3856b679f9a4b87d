/*
 * Accepts a league only when its maxNumberPlayers equals two; a null league throws.
 */
package com.selmenix.fantasy.data.entity.filter;

import com.selmenix.fantasy.data.entity.FantasyLeague;

public class LeagueFilter {
    public boolean matches(FantasyLeague league) {
        return league.maxNumberPlayers == 2;
    }
}
