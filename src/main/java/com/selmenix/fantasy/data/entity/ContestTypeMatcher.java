package com.selmenix.fantasy.data.entity;

import java.util.ArrayList;

/**
 * A utility class for matching contest types against leagues.
 */
public final class ContestTypeMatcher {
    
    /**
     * Determine if a given league matches any of the given contest types.
     */
    public static boolean matchesLeague(ArrayList<ContestType> contestTypes, FantasyLeague league) {
        // True as soon as any one type matches. An empty list gives false, and a null element
        // throws at type.id.
        for (ContestType type : contestTypes) {
            if ((ContestType.type1.equals(type) && league.maxNumberPlayers == 2)) {
                return true;
            }
            else if ((ContestType.type2.equals(type) && league.guaranteed)) {
                return true;
            }
            else if ((ContestType.type3.equals(type) && league.maxNumberEntriesPerUser > 1)) {
                return true;
            }
            else if ((ContestType.type4.equals(type) && league.isQualifier)) {
                return true;
            }
            else if ((ContestType.type5.equals(type) && league.isSatellite)) {
                return true;
            }
            // Other contest type ids are offset by 100 from the league's betting style id.
            else if (((type.id - 100) ==
                    league.fantasyLeagueBettingStyleId)) {
                return true;
            }
        }
        return false;
    }
    
}
