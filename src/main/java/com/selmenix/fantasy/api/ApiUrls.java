/*
 * Builds every fantasy endpoint from the base URL that ContentManager returns when this class is
 * first loaded, so a later change to that URL does not reach these constants. Most paths sit under
 * the Reflect prefix; accounts, sessions, wagers and headshots hang off the base URL directly. The
 * API classes fill the templates with String.format. The placeholder type matters: a %d template
 * needs an integer argument, or formatting throws.
 */
package com.selmenix.fantasy.api;

import com.selmenix.sportsbook.ContentManager;

public final class ApiUrls {
    private static final String BASE_URL = ContentManager.getFantasyUrl();
    private static final String REFLECT_URL = BASE_URL + "/api/Reflect";

    public static final String OPEN_LEAGUES_URL = REFLECT_URL + "/fantasyleagues/open";
    /**
     * Takes an account id. The lineups, leagues and transactions URLs below extend it.
     */
    public static final String ACCOUNT_URL = REFLECT_URL + "/accounts/%s";

    public static final String ACCOUNTS_URL = BASE_URL + "/api/Accounts";
    public static final String SESSIONS_URL = BASE_URL + "/api/Sessions";
    public static final String WAGERS_URL = BASE_URL + "/api/Wagers";
    public static final String REGISTRATION_STATUS_URL = ACCOUNTS_URL + "/RegistrationStatus";
    /**
     * The same string as ACCOUNTS_URL.
     */
    public static final String ACCOUNT_INIT_URL = ACCOUNTS_URL;
    public static final String ACCOUNT_LINEUPS_URL = ACCOUNT_URL + "/fantasylineups";
    public static final String ACCOUNT_ACTIVE_LEAGUES_URL = ACCOUNT_URL + "/fantasyleagues/active";
    public static final String ACCOUNT_COMPLETED_LEAGUES_URL = ACCOUNT_URL + "/fantasyleagues/completed";
    public static final String ACCOUNT_TRANSACTIONS_URL = ACCOUNT_URL + "/financialtransactions";

    public static final String LEAGUE_URL = REFLECT_URL + "/fantasyleagues/%s";
    public static final String LEAGUE_DRAFTABLE_PLAYERS_URL = REFLECT_URL + "/fantasyleagues/%s/draftableplayers";
    public static final String LEAGUE_DRAFT_RULES_URL = REFLECT_URL + "/fantasyleagues/%s/draft/rules";
    public static final String LEAGUE_MATCHUPS_URL = REFLECT_URL + "/fantasyleagues/%s/matchups";
    public static final String LEAGUE_PARTICIPANTS_URL = REFLECT_URL + "/fantasyleagues/%s/participants";
    public static final String LEAGUE_PRIZE_STRUCTURE_URL = REFLECT_URL + "/fantasyleagues/%s/prizestructure";
    public static final String LEAGUE_TEAMS_URL = REFLECT_URL + "/fantasyleagues/%s/fantasyteams";
    /**
     * Resolves to the same path as LEAGUE_TEAMS_URL.
     */
    public static final String LEAGUE_TEAMS_SECONDARY_URL = REFLECT_URL + "/fantasyleagues/%s/fantasyteams";


    public static final String TEAM_URL = REFLECT_URL + "/fantasyteams/%s";
    /**
     * The query string is part of the template, so the whole team id array goes into its single
     * placeholder.
     */
    public static final String TEAMS_LEAGUES_URL = REFLECT_URL + "/fantasyteams/any/fantasyleagues?fantasyTeamIdArray=%s";

    public static final String LINEUPS_URL = REFLECT_URL + "/fantasylineups";
    public static final String LINEUP_URL = REFLECT_URL + "/fantasylineups/%s";
    public static final String LINEUP_DRAFTABLE_PLAYERS_URL = REFLECT_URL + "/fantasylineups/%d/draftableplayers";
    public static final String LINEUP_DRAFT_RULES_URL = REFLECT_URL + "/fantasylineups/%d/draft/rules";
    /**
     * %1$d is used twice, so one lineup id fills both spots; 42 gives
     * ".../fantasylineups/42/compatiblefantasyleagues?fantasyLineupID=42".
     */
    public static final String LINEUP_COMPATIBLE_LEAGUES_URL = REFLECT_URL + "/fantasylineups/%1$d/compatiblefantasyleagues?fantasyLineupID=%1$d";

    public static final String PLAYER_BASIC_INFO_URL = REFLECT_URL + "/players/%s/stats/basicInfo";
    public static final String PLAYER_GAMELOG_URL = REFLECT_URL + "/players/%s/stats/gamelog";
    public static final String PLAYER_CAREER_URL = REFLECT_URL + "/players/%s/stats/career";
    public static final String PLAYER_SEASON_SPLIT_URL = REFLECT_URL + "/players/%s/stats/seasonsplit";
    public static final String PLAYER_BRIEF_OVERVIEW_URL = REFLECT_URL + "/players/%s/stats/briefoverview";
    public static final String PLAYER_SPECIAL_URL = REFLECT_URL + "/players/%s/stats/special";
    /**
     * Two placeholders in order: the player id, then the stat segment.
     */
    public static final String PLAYER_STAT_URL = REFLECT_URL + "/players/%s/stats/%s";

    /**
     * A headshot is addressed by id with a .png suffix directly under the base URL.
     */
    public static final String HEADSHOT_URL = BASE_URL + "/Headshots/%s.png";
}
