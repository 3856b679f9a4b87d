/*
 * Raw TypedComparator for leagues, so compare takes Object and implementations cast to
 * FantasyLeague.
 */
package com.selmenix.fantasy.data.entity.comparators;

import com.selmenix.fantasy.data.entity.FantasyLeague;

public interface LeagueComparator extends TypedComparator {

}
