/*
 * Static factory that wraps a FantasyLeague in a FantasyLeagueView and returns it typed as
 * LeagueView.
 */
package com.selmenix.fantasy.data.model;

import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.serial.FantasyLeagueView;

public final class LeagueViews {
    public static LeagueView ofLeague(FantasyLeague fl) { return new FantasyLeagueView(fl); }
}
