/*
 * Maps a numeric league ID to a short uppercase code string through a fixed chain of equality
 * checks, one branch for each ID from 1 to 23. It keeps no state, so the single static method can
 * be called from anywhere.
 */
package com.selmenix.fantasy.data.entity;

/**
 * League abbreviations.
 */
public final class LeagueAbbreviation {
    
    /**
     * Gets the league abbreviation for the given league ID, or null if it is unknown.
     */
    public static String fromLeagueId(int leagueId) {
        // IDs are tested in ascending order and each value matches exactly one branch, so the
        // first hit returns; for example, 15 falls through fourteen checks and yields "EPL".
        if (leagueId == 1) {
            return "NFL";
        }
        else if (leagueId == 2) {
            return "NBA";
        }
        else if (leagueId == 3) {
            return "MLB";
        }
        else if (leagueId == 4) {
            return "NHL";
        }
        else if (leagueId == 5) {
            return "NCAA_D1";
        }
        else if (leagueId == 6) {
            return "NCAA_FBS";
        }
        else if (leagueId == 7) {
            return "NCAA_FCS";
        }
        else if (leagueId == 8) {
            return "MLS";
        }
        else if (leagueId == 9) {
            return "AFL";
        }
        else if (leagueId == 10) {
            return "CFL";
        }
        else if (leagueId == 11) {
            return "PGA";
        }
        else if (leagueId == 12) {
            return "LPGA";
        }
        else if (leagueId == 13) {
            return "NASCAR";
        }
        else if (leagueId == 14) {
            return "F1";
        }
        else if (leagueId == 15) {
            return "EPL";
        }
        else if (leagueId == 16) {
            return "USTA";
        }
        else if (leagueId == 17) {
            return "UCL";
        }
        else if (leagueId == 18) {
            return "MX";
        }
        else if (leagueId == 19) {
            return "BBVA";
        }
        else if (leagueId == 20) {
            return "WC";
        }
        else if (leagueId == 21) {
            return "PRIMERA_A";
        }
        else if (leagueId == 22) {
            return "CA";
        }
        else if (leagueId == 23) {
            return "CO";
        }
        else {
            // Any ID outside 1 to 23, including 0 and negatives, returns null, so callers must
            // check for null before using the result as text.
            return null;
        }
    }
    
}
