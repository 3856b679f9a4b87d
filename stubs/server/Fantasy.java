// Stand-in for the fantasy host (fantasy.selmenix.test, the master config's fantasy_url): sessions,
// registration status and account set-up, the fantasy account summary, and the /api/Reflect
// contests, salary cap and quick pick (open leagues, league details, matchups, participants,
// prizes, teams, entries, the account's leagues and transactions, player stats). Part of the
// stand-in server (StandInServer); contests, entries and balances live in its state.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StandInServer.Account;
import static server.StandInServer.Request;
import static server.StandInServer.Response;
import static server.StandInServer.Session;
import static server.StandInServer.State;
import static server.StandInServer.arr;
import static server.StandInServer.isoDate;
import static server.StandInServer.obj;
import static server.StandInServer.round2;

final class Fantasy {

    /**
     * sportID (the app's Sports index), name (lower case names the lobby art), the inventory sport
     * that feeds it, and the leagueID (the app's LeagueAbbreviation) with its code.
     */
    static final Object[][] SPORTS = {{1, "Football", "Football", 1, "NFL"}, {2, "Baseball", "Baseball", 3, "MLB"},
            {3, "Basketball", "Basketball", 2, "NBA"}, {4, "Hockey", "Hockey", 4, "NHL"}};

    static int leagueId(int sportId) {
        return (Integer) SPORTS[sportId - 1][3];
    }

    static final class Contest {
        final int id;
        final int sportId;
        final String name;
        final double entryFee;
        final int maxPlayers;
        final int maxEntriesPerUser;
        final long start;
        final List<StandInServer.Match> games;
        final Map<Integer, Entry> entries = new LinkedHashMap<>();
        /** The app's FantasyDraftStyle: 1 salary cap, 4 quick pick (one player from each tier, no salaries). */
        int draftStyle = SALARY_CAP_STYLE;

        Contest(int id, int sportId, String name, double entryFee, int maxPlayers, int maxEntriesPerUser, long start, List<StandInServer.Match> games) {
            this.id = id;
            this.sportId = sportId;
            this.name = name;
            this.entryFee = entryFee;
            this.maxPlayers = maxPlayers;
            this.maxEntriesPerUser = maxEntriesPerUser;
            this.start = start;
            this.games = games;
        }

        boolean quickPick() {
            return draftStyle == QUICK_PICK_STYLE;
        }

        double prizePool() {
            return round2(Math.max(entryFee * maxPlayers * 0.9, entryFee * entries.size() * 0.9));
        }

        int entriesOf(Account account) {
            int count = 0;
            for (Entry entry : entries.values()) {
                count += entry.account == account ? 1 : 0;
            }
            return count;
        }
    }

    static final class Entry {
        final int teamId;
        final Account account;
        final Contest contest;
        final long created = System.currentTimeMillis();
        String lineupId;

        Entry(int teamId, Account account, Contest contest) {
            this.teamId = teamId;
            this.account = account;
            this.contest = contest;
        }
    }

    /**
     * Positions per sport id: abbreviation, how many of each a lineup holds, and the app's position
     * id (PositionNames: 39 Quarter Back, 16 Pitcher, 17 Catcher, 26 Guard, 47 Center, ...).
     */
    static final String[][][] POSITIONS = {
            {},
            {{"QB", "1", "39"}, {"RB", "2", "38"}, {"WR", "2", "1"}, {"TE", "1", "2"}},
            {{"P", "1", "16"}, {"C", "1", "17"}, {"IF", "2", "54"}, {"OF", "2", "43"}},
            {{"G", "2", "26"}, {"F", "2", "28"}, {"C", "1", "30"}},
            {{"C", "2", "47"}, {"W", "2", "62"}, {"D", "1", "49"}, {"G", "1", "50"}},
    };
    static final int SALARY_CAP = 50000;
    static final int SALARY_CAP_STYLE = 1;
    static final int QUICK_PICK_STYLE = 4;
    /** A quick-pick slot takes a player of any position from its tier: the sport's flex position (PositionNames' id). */
    static final String[][] FLEX = {{}, {"FLEX", "41"}, {"UTIL", "46"}, {"UTIL", "27"}, {"FLEX", "52"}};

    static final class Lineup {
        final int id;
        final Account account;
        final Contest contest;
        final List<int[]> roster;
        final long edited = System.currentTimeMillis();

        Lineup(int id, Account account, Contest contest, List<int[]> roster) {
            this.id = id;
            this.account = account;
            this.contest = contest;
            this.roster = roster;
        }
    }

    private final State state;
    private final Map<Integer, Lineup> lineups = new LinkedHashMap<>();
    private final Map<Integer, Contest> contests = new LinkedHashMap<>();
    private final Map<Integer, Entry> teams = new LinkedHashMap<>();
    private int nextTeam = 7000;
    /** The next open league list answers an error (the host briefly unavailable). */
    boolean openLeaguesDown;

    Fantasy(State state) {
        this.state = state;
        int id = 3000;
        for (Object[] sport : SPORTS) {
            final List<StandInServer.Match> games = new ArrayList<>();
            for (StandInServer.Sport inventory : state.sports) {
                if (inventory.name.equals(sport[2])) {
                    for (StandInServer.League league : inventory.leagues) {
                        games.addAll(league.matches);
                    }
                }
            }
            long start = Long.MAX_VALUE;
            for (StandInServer.Match game : games) {
                start = game.live() ? start : Math.min(start, game.start);
            }
            if (start == Long.MAX_VALUE) {
                start = System.currentTimeMillis() + 86_400_000L;
            }
            final int sportId = (Integer) sport[0];
            contests.put(++id, new Contest(id, sportId, sport[4] + " $5 Head-to-Head", 5, 2, 1, start, games));
            contests.put(++id, new Contest(id, sportId, sport[4] + " $10 Tournament", 10, 100, 3, start, games));
            contests.put(++id, new Contest(id, sportId, sport[4] + " Free Roll", 0, 50, 1, start, games));
            final Contest quickPick = new Contest(++id, sportId, sport[4] + " $3 Quick Pick", 3, 20, 1, start, games);
            quickPick.draftStyle = QUICK_PICK_STYLE;
            contests.put(id, quickPick);
        }
    }

    List<String> entriesOf(Account account) {
        final List<String> list = new ArrayList<>();
        for (Entry entry : teams.values()) {
            if (entry.account == account) {
                list.add(entry.contest.name + ": " + entry.lineupId);
            }
        }
        return list;
    }

    List<String> lineupsOf(Account account) {
        final List<String> list = new ArrayList<>();
        for (Lineup lineup : lineups.values()) {
            if (lineup.account == account) {
                final List<String> names = new ArrayList<>();
                for (JsonObject player : players(lineup.contest)) {
                    for (int[] slot : lineup.roster) {
                        if (slot[0] == player.get("id").getAsInt()) {
                            names.add(player.get("name").getAsString());
                        }
                    }
                }
                list.add(lineup.id + ": " + String.join(", ", names));
            }
        }
        return list;
    }

    List<String> assetNames() {
        final List<String> names = new ArrayList<>();
        for (Object[] sport : SPORTS) {
            names.add(String.format("fantasy_home_%s.png", sport[1]).toLowerCase(Locale.US));
        }
        return names;
    }

    Response route(Request request) {
        final String path = request.path.replaceAll("/+$", "");
        final String lower = path.toLowerCase(Locale.US);
        if (lower.equals("/api/sessions")) {
            return login(request);
        }
        if (lower.equals("/api/accounts/registrationstatus")) {
            return registrationStatus(request);
        }
        if (lower.equals("/api/accounts")) {
            return request.method.equals("GET") ? summary(request) : initAccount(request);
        }
        if (lower.startsWith("/headshots/")) {
            return new Response(200, "image/png", StandInServer.placeholder(path.substring(path.lastIndexOf('/') + 1)));
        }
        if (lower.startsWith("/api/reflect/")) {
            return reflect(request, path.substring("/api/Reflect/".length()).split("/"));
        }
        return null;
    }

    private Response login(Request request) {
        final Account account = state.authenticate(request);
        if (account == null) {
            return Response.json(obj("Status", "LOGIN_ERR_WRONG_USER_OR_PWD", "Code", "AUTH_FAILURE",
                    "Message", "The user name or password is not correct", "PlayerMessage", "The user name or password is not correct"));
        }
        final Session session = state.newSession(account, "Fantasy");
        return Response.json(obj("Status", "SUCCESS", "Code", "", "Version", "1", "Message", "", "PlayerMessage", "",
                "AccountBalance", account.fantasyBalance, "FirstName", account.firstName, "LastName", account.lastName,
                "Email", account.email, "DOB", "1980-01-01", "Gender", "U", "PhoneNumbers", arr(List.of(obj("Number", "7025550100"))),
                "CreditLimit", 0, "BettingOn", 1, "UserID", account.playerId, "Session", obj("Token", session.token)));
    }

    private Account account(Request request) {
        final Session session = state.session(request);
        if (session != null) {
            return session.account;
        }
        final Account basic = state.authenticate(request);
        if (basic != null) {
            return basic;
        }
        // The registration check sends "Bearer <token>".
        final String authorization = request.header("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            final Session bearer = state.sessions.get(authorization.substring(7).trim());
            return bearer == null ? null : bearer.account;
        }
        return null;
    }

    private Response registrationStatus(Request request) {
        final Account account = account(request);
        if (account == null) {
            return Response.json(obj("Status", "ERR_SEC_NO_SESSION", "Message", "ERR_SEC_NO_SESSION"));
        }
        return Response.json(obj("Status", 0, "Code", "", "Message", "", "Version", "1", "BettingOn", 1,
                "IsRegistered", account.fantasyName != null, "Username", account.fantasyName == null ? "" : account.fantasyName));
    }

    /** POST api/Accounts {RequestedID, Password, ThirdParty, ThirdPartyPlayer}: picks the user name. */
    private Response initAccount(Request request) {
        final Account account = account(request);
        if (account == null) {
            return Response.json(obj("Status", "ERR_SEC_NO_SESSION", "Message", "ERR_SEC_NO_SESSION"));
        }
        final JsonObject body = request.json();
        final String name = body.has("RequestedID") ? body.get("RequestedID").getAsString().trim() : "";
        if (name.length() < 3) {
            return Response.json(obj("Status", "FAILURE", "Message", "The user name must have at least 3 characters"));
        }
        for (Account other : state.accounts.values()) {
            if (other != account && name.equalsIgnoreCase(other.fantasyName)) {
                return Response.json(obj("Status", "FAILURE", "Message", "This user name is taken"));
            }
        }
        account.fantasyName = name;
        return Response.json(obj("Status", "SUCCESS", "Message", "", "Username", name, "UserID", account.playerId));
    }

    private Response summary(Request request) {
        final Account account = account(request);
        if (account == null) {
            return Response.json(obj("Message", "ERR_SEC_NO_SESSION"));
        }
        double pending = 0;
        for (Entry entry : teams.values()) {
            pending += entry.account == account && entry.contest.start > System.currentTimeMillis() ? entry.contest.entryFee : 0;
        }
        return Response.json(obj("Message", "", "Detail", obj("Name", account.firstName + " " + account.lastName,
                "Balance", String.valueOf(round2(account.fantasyBalance)), "available", round2(account.fantasyBalance),
                "IRSWinningsOnHold", 0, "MoneyOnHold", round2(pending), "sportsPending", 0, "racingPending", 0)));
    }

    // -- /api/Reflect ----------------------------------------------------------------------------

    private Response reflect(Request request, String[] parts) {
        final String head = parts[0].toLowerCase(Locale.US);
        if (head.equals("fantasyleagues")) {
            if (parts.length > 1 && parts[1].equalsIgnoreCase("open")) {
                if (openLeaguesDown) {
                    openLeaguesDown = false;
                    return Response.json(503, obj("ErrorMessage", "Service unavailable"));
                }
                final List<JsonObject> open = new ArrayList<>();
                for (Contest contest : contests.values()) {
                    if (contest.start > System.currentTimeMillis() && contest.entries.size() < contest.maxPlayers) {
                        open.add(leagueJson(contest, account(request)));
                    }
                }
                return Response.json(obj("resourceList", arr(open)));
            }
            final Contest contest = parts.length > 1 ? contest(parts[1]) : null;
            if (contest == null) {
                return Response.json(404, obj("message", "No such contest"));
            }
            if (parts.length == 2) {
                return Response.json(leagueJson(contest, account(request)));
            }
            switch (parts[2].toLowerCase(Locale.US)) {
                case "matchups":
                    return Response.json(obj("resourceList", arr(matchups(contest))));
                case "participants":
                    return Response.json(obj("resourceList", arr(participants(contest))));
                case "prizestructure":
                    return Response.json(prizes(contest));
                case "fantasyteams":
                    return request.method.equals("POST") ? enter(request, contest) : Response.json(obj("resourceList", arr(teamsOf(contest))));
                case "draftableplayers":
                    return Response.json(obj("resourceList", arr(players(contest))));
                case "draft":
                    return Response.json(rules(contest));
                default:
                    return Response.json(obj("resourceList", arr(List.of())));
            }
        }
        if (head.equals("fantasylineups")) {
            return lineupRequest(request, parts);
        }
        if (head.equals("players") && parts.length >= 4) {
            return playerStats(parts[1], parts[3]);
        }
        if (head.equals("accounts") && parts.length >= 3) {
            final Account account = account(request);
            if (account == null) {
                return Response.json(obj("message", "ERR_SEC_NO_SESSION"));
            }
            final String what = String.join("/", java.util.Arrays.copyOfRange(parts, 2, parts.length)).toLowerCase(Locale.US);
            final List<JsonObject> list = new ArrayList<>();
            if (what.startsWith("fantasyleagues")) {
                final boolean completed = what.endsWith("completed");
                for (Entry entry : teams.values()) {
                    if (entry.account == account && (entry.contest.start < System.currentTimeMillis()) == completed) {
                        list.add(accountLeagueJson(entry));
                    }
                }
            } else if (what.startsWith("fantasylineups")) {
                for (Lineup lineup : lineups.values()) {
                    if (lineup.account == account) {
                        list.add(lineupJson(lineup));
                    }
                }
            } else if (what.startsWith("financialtransactions")) {
                // Entry fees (type 7, league admission), newest first, a page of `limit` from `offset`.
                final String types = request.param("financialTransactionTypeIDscsv");
                for (Entry entry : teams.values()) {
                    if (entry.account == account && (types == null || List.of(types.split(",")).contains("7"))) {
                        list.add(0, obj("transactionID", entry.teamId, "date", isoDate(entry.created), "currency", "USD",
                                "transactionType", 7, "type", "OUT", "comment", entry.contest.name, "fantasyLeagueID", entry.contest.id,
                                "fantasyLeagueStatusID", entry.contest.start > System.currentTimeMillis() ? 1 : 5,
                                "status", "Completed", "statusID", 1, "amount", entry.contest.entryFee));
                    }
                }
                final int offset = Math.min(list.size(), intParam(request, "offset", 0));
                return Response.json(obj("resourceList", arr(list.subList(offset, Math.min(list.size(), offset + intParam(request, "limit", 100))))));
            }
            return Response.json(obj("resourceList", arr(list)));
        }
        if (head.equals("fantasyteams") && parts.length > 1) {
            Entry entry = null;
            try {
                entry = teams.get(Integer.parseInt(parts[1]));
            } catch (NumberFormatException ignored) {
                // "any" and such
            }
            if (entry == null) {
                return Response.json(obj("resourceList", arr(List.of())));
            }
            if (request.method.equals("PUT")) {
                if (entry.contest.start <= System.currentTimeMillis()) {
                    return Response.json(obj("status", 400, "httpStatusCode", 400, "message", "The contest is closed",
                            "apiErrors", arr(List.of(obj("code", "207", "message", "The contest is closed")))));
                }
                final JsonObject body = request.json();
                final String lineupId = body.has("fantasyLineupID_InsteadOfRoster") ? body.get("fantasyLineupID_InsteadOfRoster").getAsString() : "";
                final Lineup lineup = lineups.get(Integer.parseInt(lineupId.matches("\\d+") ? lineupId : "0"));
                final boolean saved = lineup != null && lineup.account == entry.account;
                entry.lineupId = saved ? lineupId : entry.lineupId;
                return Response.json(obj("status", 200, "httpStatusCode", 200, "message", "", "resourceIdentifier", String.valueOf(entry.teamId),
                        "fantasyTeamWasSaved", saved, "submittedFantasyTeamIsValid", saved && fits(lineup, entry.contest)));
            }
            return Response.json(teamJson(entry));
        }
        return Response.json(obj("resourceList", arr(List.of())));
    }

    private static int intParam(Request request, String name, int fallback) {
        final String value = request.param(name);
        return value != null && value.matches("\\d+") ? Integer.parseInt(value) : fallback;
    }

    private Contest contest(String id) {
        try {
            return contests.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject leagueJson(Contest contest, Account viewer) {
        final List<Object> gameIds = new ArrayList<>();
        for (StandInServer.Match game : contest.games) {
            gameIds.add(game.id);
        }
        return obj("fantasyLeagueID", contest.id, "leagueID", leagueId(contest.sportId), "sportID", contest.sportId, "name", contest.name,
                "entryFee", contest.entryFee, "currentNumberPlayers", contest.entries.size(), "maxNumberPlayers", contest.maxPlayers,
                "currentNumberUserEntries", viewer == null ? 0 : contest.entriesOf(viewer), "maxNumberEntriesPerUser", contest.maxEntriesPerUser,
                "sizeOfPrizePool", contest.prizePool(), "guaranteed", contest.entryFee > 0, "salaryCap", contest.quickPick() ? 0 : SALARY_CAP,
                "startDate", isoDate(contest.start), "draftStartDate", isoDate(contest.start), "draftStartDate_ms", contest.start,
                "scoringStartDate", isoDate(contest.start), "scoringStartDate_ms", contest.start,
                "fantasyLeagueStatusID", contest.start > System.currentTimeMillis() ? 1 : 2,
                "fantasyLeagueBettingStyleID", contest.maxPlayers == 2 ? 2 : 1, "fantasyDraftStyleID", contest.draftStyle,
                "fantasyLeagueDurationID", 1, "fantasyLeagueScoringTypeID", 1, "fantasyLeagueStartTimeID", 1,
                "payoutCurrencyType", "USD", "isPrivate", false, "isCustom", false, "isQualifier", false, "isSatellite", false,
                "isTestFantasyLeague", false, "canOnlyBeJoinedWithTickets", false, "pinnedToTopOfLobby", contest.entryFee == 0,
                "currentSeason", 2026, "matchupGameIDs", arr(gameIds));
    }

    private List<JsonObject> matchups(Contest contest) {
        final List<JsonObject> list = new ArrayList<>();
        for (StandInServer.Match game : contest.games) {
            list.add(obj("gameID", game.id, "leagueID", leagueId(contest.sportId), "homeName", game.home, "awayName", game.away,
                    "homeAlias", game.home.substring(0, 3).toUpperCase(Locale.US), "awayAlias", game.away.substring(0, 3).toUpperCase(Locale.US),
                    "homeTeamID", game.id * 2, "awayTeamID", game.id * 2 - 1, "startDate", isoDate(game.start),
                    "startDateString", isoDate(game.start), "scoringStarted", game.live(), "vendorID", String.valueOf(game.id)));
        }
        return list;
    }

    private List<JsonObject> participants(Contest contest) {
        final Map<Account, List<Entry>> byAccount = new LinkedHashMap<>();
        for (Entry entry : contest.entries.values()) {
            byAccount.computeIfAbsent(entry.account, a -> new ArrayList<>()).add(entry);
        }
        final List<JsonObject> list = new ArrayList<>();
        int rank = 0;
        for (Map.Entry<Account, List<Entry>> participant : byAccount.entrySet()) {
            final Account account = participant.getKey();
            list.add(obj("userID", account.playerId, "name", account.fantasyName == null ? account.username : account.fantasyName,
                    "numEntries", participant.getValue().size(), "rank", ++rank, "score", 0, "isValid", true,
                    "anyFantasyTeamIDOfParticipant", participant.getValue().get(0).teamId));
        }
        return list;
    }

    private JsonObject prizes(Contest contest) {
        final List<JsonObject> prizes = new ArrayList<>();
        final double pool = contest.prizePool();
        final double[] shares = contest.maxPlayers == 2 ? new double[]{1} : new double[]{0.5, 0.3, 0.2};
        for (int i = 0; i < shares.length && pool > 0; i++) {
            prizes.add(obj("prizeRank", i + 1, "prizeRankName", (i + 1) + (i == 0 ? "st" : i == 1 ? "nd" : "rd"),
                    "prizeValue", round2(pool * shares[i]), "prizeValueCurrency", "USD", "prizeName", "Cash",
                    "awardedValue", 0, "awardedCurrency", "USD", "paidOutAsSpecialPrize", false, "ticketsAwarded", 0,
                    "fantasyLeagueEventPrizeID", contest.id * 10 + i));
        }
        return obj("currencyPayoutType", "USD", "sizeOfPrizePool", (int) pool, "prizeList", arr(prizes));
    }

    private List<JsonObject> teamsOf(Contest contest) {
        final List<JsonObject> list = new ArrayList<>();
        for (Entry entry : contest.entries.values()) {
            list.add(teamJson(entry));
        }
        return list;
    }

    private JsonObject teamJson(Entry entry) {
        return obj("fantasyTeamID", entry.teamId, "fantasyLeagueID", entry.contest.id, "accountID", entry.account.accountId,
                "leagueID", leagueId(entry.contest.sportId), "sportID", entry.contest.sportId, "name", "Team " + entry.teamId,
                "userName", entry.account.fantasyName == null ? entry.account.username : entry.account.fantasyName,
                "isValid", entry.lineupId != null, "ranking", 0, "totalScore", 0, "ytp", 0, "ticketUsedToEnter", false,
                "teamPhotoUrl", "", "lineup", arr(List.of()), "similarFantasyTeams", arr(List.of()));
    }

    private JsonObject accountLeagueJson(Entry entry) {
        final Contest contest = entry.contest;
        return obj("fantasyLeagueID", contest.id, "fantasyTeamID", entry.teamId, "accountID", entry.account.accountId,
                "leagueID", leagueId(contest.sportId), "leagueName", contest.name, "name", contest.name, "teamName", "Team " + entry.teamId,
                "entryFee", contest.entryFee, "currentNumberPlayers", contest.entries.size(), "maxNumberPlayers", contest.maxPlayers,
                "maxNumberEntriesPerUser", contest.maxEntriesPerUser, "startDate", isoDate(contest.start),
                "scoringStartDate", isoDate(contest.start), "statusID", contest.start > System.currentTimeMillis() ? 1 : 5,
                "fantasyLeagueStatusID", contest.start > System.currentTimeMillis() ? 1 : 5, "isValid", true,
                "durationID", 1, "fantasyLeagueDurationID", 1, "fantasyLeagueBettingStyleID", contest.maxPlayers == 2 ? 2 : 1,
                "draftStyleID", contest.draftStyle, "fantasyDraftStyleID", contest.draftStyle, "isGuaranteed", contest.entryFee > 0, "place", 0, "score", 0, "prize", contest.prizePool(),
                "moneyWinnings", 0, "yetToPlay", contest.games.size(), "sport", contest.sportId);
    }

    // -- players and lineups ----------------------------------------------------------------------

    /**
     * Every team of the contest's games fields one player per lineup slot of its sport. In quick
     * pick the players go into as many tiers as a lineup has slots, the dearest first, each tier
     * as many players, and carry no salary.
     */
    private List<JsonObject> players(Contest contest) {
        final List<JsonObject> list = new ArrayList<>();
        for (StandInServer.Match game : contest.games) {
            if (game.live() || game.finished()) {
                continue;
            }
            for (int side = 0; side < 2; side++) {
                final String team = side == 0 ? game.home : game.away;
                final int teamId = side == 0 ? game.id * 2 : game.id * 2 - 1;
                final double strength = side == 0 ? game.homeStrength : 1 - game.homeStrength;
                int number = 0;
                for (String[] position : POSITIONS[contest.sportId]) {
                    for (int k = 0; k < Integer.parseInt(position[1]); k++) {
                        final int personId = teamId * 100 + (++number);
                        final int salary = 4000 + (int) Math.round(strength * 6000) + ((personId * 37) % 10) * 100;
                        final double points = round2(salary / 500.0);
                        list.add(obj("id", personId, "fantasyLeagueID", contest.id, "sportID", contest.sportId, "teamID", teamId,
                                "positionID", positionId(contest, position[0]), "position", position[0],
                                "name", "Player " + position[0] + (k + 1) + " " + team, "firstName", "Player",
                                "lastName", position[0] + (k + 1) + " " + team, "isActive", true, "isInjured", false,
                                "ranking", number, "salary", salary, "season", 2026, "vendorID", String.valueOf(personId),
                                "vendorGlobalPersonID", String.valueOf(personId), "statistics", obj("teamName", team,
                                "teamAlias", team.substring(0, 3).toUpperCase(Locale.US), "teamCity", team,
                                "fantasyPoints", 0, "averageFantasyPoints", points, "lastGameFantasyPoints", points,
                                "playerNumber", String.valueOf(number))));
                    }
                }
            }
        }
        if (contest.quickPick()) {
            final List<JsonObject> ranked = new ArrayList<>(list);
            ranked.sort(Comparator.comparingInt((JsonObject player) -> -salary(player)).thenComparingInt(player -> player.get("id").getAsInt()));
            for (int i = 0; i < ranked.size(); i++) {
                ranked.get(i).addProperty("tier", i * slotCount(contest) / ranked.size() + 1);
                ranked.get(i).remove("salary");
            }
        }
        return list;
    }

    private static int salary(JsonObject player) {
        return player.has("salary") ? player.get("salary").getAsInt() : 0;
    }

    private static int slotCount(Contest contest) {
        int count = 0;
        for (String[] position : POSITIONS[contest.sportId]) {
            count += Integer.parseInt(position[1]);
        }
        return count;
    }

    /** A quick-pick contest's slot (0, 1, ...) takes a player of its tier (1, 2, ...); any player fills a salary-cap slot. */
    private static boolean inTier(Contest contest, int slot, JsonObject player) {
        return !contest.quickPick() || player.get("tier").getAsInt() == slot + 1;
    }

    private static int positionId(Contest contest, String abbreviation) {
        for (String[] position : POSITIONS[contest.sportId]) {
            if (position[0].equals(abbreviation)) {
                return Integer.parseInt(position[2]);
            }
        }
        return 0;
    }

    private JsonObject rules(Contest contest) {
        final List<JsonObject> positions = new ArrayList<>();
        final List<JsonObject> slots = new ArrayList<>();
        final List<JsonObject> limits = new ArrayList<>();
        for (String[] position : POSITIONS[contest.sportId]) {
            final JsonObject json = obj("positionID", positionId(contest, position[0]), "positionAbbreviation", position[0],
                    "acceptablePositions", arr(List.of(obj("positionID", positionId(contest, position[0]), "positionAbbreviation", position[0]))));
            positions.add(json);
            for (int k = 0; k < Integer.parseInt(position[1]); k++) {
                slots.add(obj("positionAccepted", json));
            }
            limits.add(obj("maxNumberOfPlayersAllowed", Integer.parseInt(position[1]), "positionBeingRestricted", arr(List.of(json))));
        }
        if (contest.quickPick()) {
            // one slot a tier, each open to every position
            final String[] flex = FLEX[contest.sportId];
            final JsonObject anyPosition = obj("positionID", Integer.parseInt(flex[1]), "positionAbbreviation", flex[0], "acceptablePositions", arr(positions));
            final int count = slots.size();
            slots.clear();
            limits.clear();
            for (int tier = 1; tier <= count; tier++) {
                slots.add(obj("positionAccepted", anyPosition, "tierAccepted", tier));
            }
        }
        return obj("fantasyLeagueID", String.valueOf(contest.id), "nPlayersOnSameTeam", 3, "expectedPositionsToFilterBy", arr(positions),
                "lineupSlots", arr(slots), "maxAmountOfPlayersPerPosition", arr(limits), "maxAmountOfPlayersPerPositionOnSameTeam", arr(List.of()));
    }

    /** POST fantasylineups / PUT fantasylineups/{id} {fantasyLeagueID, roster[{personID, teamID}]}. */
    private Response lineupRequest(Request request, String[] parts) {
        final Account account = account(request);
        if (account == null) {
            return Response.json(obj("status", 401, "httpStatusCode", 401, "message", "ERR_SEC_NO_SESSION"));
        }
        Lineup existing = null;
        if (parts.length > 1) {
            try {
                existing = lineups.get(Integer.parseInt(parts[1]));
            } catch (NumberFormatException ignored) {
                // not a lineup id
            }
            if (existing == null || existing.account != account) {
                return Response.json(404, obj("status", 404, "httpStatusCode", 404, "message", "No such lineup"));
            }
            if (parts.length > 2 && parts[2].equalsIgnoreCase("draftableplayers")) {
                return Response.json(obj("resourceList", arr(players(existing.contest))));
            }
            if (parts.length > 2 && parts[2].equalsIgnoreCase("draft")) {
                return Response.json(rules(existing.contest));
            }
            if (parts.length > 2) {
                return Response.json(obj("resourceList", arr(List.of(leagueJson(existing.contest, account)))));
            }
            if (request.method.equals("GET")) {
                return Response.json(lineupJson(existing));
            }
        }
        final JsonObject body = request.json();
        final Contest contest = existing != null ? existing.contest
                : contest(body.has("fantasyLeagueID") ? body.get("fantasyLeagueID").getAsString() : "");
        if (contest == null) {
            return lineupError("No such contest");
        }
        final Map<Integer, JsonObject> pool = new LinkedHashMap<>();
        for (JsonObject player : players(contest)) {
            pool.put(player.get("id").getAsInt(), player);
        }
        final List<int[]> roster = new ArrayList<>();
        int salary = 0;
        boolean complete = true;
        if (body.has("roster") && body.get("roster").isJsonArray()) {
            for (com.google.gson.JsonElement slot : body.getAsJsonArray("roster")) {
                final int person = slot.getAsJsonObject().has("personID") ? slot.getAsJsonObject().get("personID").getAsInt() : 0;
                if (person == 0) {
                    complete = false;
                    roster.add(new int[]{0, 0});
                    continue;
                }
                final JsonObject player = pool.get(person);
                if (player == null) {
                    return lineupError("Player " + person + " is not in this contest");
                }
                if (!inTier(contest, roster.size(), player)) {
                    return lineupError(player.get("name").getAsString() + " is not in tier " + (roster.size() + 1));
                }
                salary += salary(player);
                roster.add(new int[]{person, player.get("teamID").getAsInt()});
            }
        }
        if (salary > SALARY_CAP) {
            return lineupError("The lineup is over the salary cap of " + SALARY_CAP);
        }
        final Lineup lineup = new Lineup(existing != null ? existing.id : ++nextTeam, account, contest, roster);
        lineups.put(lineup.id, lineup);
        return Response.json(obj("status", 200, "httpStatusCode", 200, "message", "", "friendlyMessage", "",
                "fantasyLineupID", lineup.id, "resourceIdentifier", String.valueOf(lineup.id), "fantasyTeamWasSaved", true,
                "submittedFantasyTeamIsValid", complete, "apiErrors", arr(List.of()), "modelErrors", arr(List.of())));
    }

    /** A lineup fits a contest when every slot holds one of the contest's players (of its tier), under the cap. */
    private boolean fits(Lineup lineup, Contest contest) {
        final Map<Integer, JsonObject> pool = new LinkedHashMap<>();
        for (JsonObject player : players(contest)) {
            pool.put(player.get("id").getAsInt(), player);
        }
        int salary = 0;
        for (int i = 0; i < lineup.roster.size(); i++) {
            final JsonObject player = pool.get(lineup.roster.get(i)[0]);
            if (player == null || !inTier(contest, i, player)) {
                return false;
            }
            salary += salary(player);
        }
        return !lineup.roster.isEmpty() && salary <= SALARY_CAP;
    }

    private static Response lineupError(String message) {
        return Response.json(obj("status", 400, "httpStatusCode", 400, "message", message, "friendlyMessage", message,
                "fantasyTeamWasSaved", false, "submittedFantasyTeamIsValid", false,
                "apiErrors", arr(List.of(obj("code", "400", "message", message, "friendlyMessage", message))), "modelErrors", arr(List.of())));
    }

    private JsonObject lineupJson(Lineup lineup) {
        final List<JsonObject> roster = new ArrayList<>();
        int salary = 0;
        boolean complete = !lineup.roster.isEmpty();
        final Map<Integer, JsonObject> pool = new LinkedHashMap<>();
        for (JsonObject player : players(lineup.contest)) {
            pool.put(player.get("id").getAsInt(), player);
        }
        for (int[] slot : lineup.roster) {
            final JsonObject player = pool.get(slot[0]);
            complete &= player != null;
            if (player == null) {
                continue;
            }
            salary += salary(player);
            final JsonObject statistics = player.getAsJsonObject("statistics");
            roster.add(obj("personID", slot[0], "teamID", slot[1], "name", player.get("name"), "firstName", player.get("firstName"),
                    "lastName", player.get("lastName"), "position", player.get("position"), "posID", player.get("positionID"),
                    "salary", player.get("salary"), "averagePoints", statistics.get("averageFantasyPoints"),
                    "teamAlias", statistics.get("teamAlias"), "ftid", lineup.id, "lastEdited", isoDate(lineup.edited)));
            if (lineup.contest.quickPick()) {
                roster.get(roster.size() - 1).remove("salary");
                roster.get(roster.size() - 1).add("tier", player.get("tier"));
            }
        }
        final List<Object> teamIds = new ArrayList<>();
        for (Entry entry : teams.values()) {
            if (String.valueOf(lineup.id).equals(entry.lineupId)) {
                teamIds.add(entry.teamId);
            }
        }
        return obj("fantasyLineupID", lineup.id, "fantasyTeamID", lineup.id, "fantasyLeagueID", lineup.contest.id,
                "accountID", lineup.account.accountId, "leagueID", leagueId(lineup.contest.sportId), "sportID", lineup.contest.sportId,
                "fantasyDraftStyleID", lineup.contest.draftStyle, "fTeamName", "Lineup " + lineup.id,
                "salaryLeft", lineup.contest.quickPick() ? 0 : SALARY_CAP - salary, "isUpcoming", lineup.contest.start > System.currentTimeMillis(),
                "isLive", false, "isCompleted", false, "isValid", complete, "startTime", isoDate(lineup.contest.start),
                "scoringStartDate", isoDate(lineup.contest.start), "lastEdited", isoDate(lineup.edited), "fee", lineup.contest.entryFee,
                "feeCurrency", "USD", "ftids", arr(teamIds), "roster", arr(roster));
    }

    /**
     * GET players/{id}/stats/{kind}: basicInfo; seasonsplit (last game, last 15, last season) and
     * briefoverview (home, away, the next game), from the player's figures and his team's game;
     * the other kinds (game log, special) list nothing.
     */
    private Response playerStats(String person, String kind) {
        JsonObject player = null;
        StandInServer.Match game = null;
        for (Contest contest : contests.values()) {
            for (JsonObject candidate : players(contest)) {
                // the first contest's player, with his salary (a quick-pick contest's has none)
                if (player == null && candidate.get("id").getAsString().equals(person)) {
                    player = candidate;
                    for (StandInServer.Match match : contest.games) {
                        game = (candidate.get("teamID").getAsInt() + 1) / 2 == match.id ? match : game;
                    }
                }
            }
        }
        if (player == null) {
            return Response.json(404, obj("message", "No such player"));
        }
        final JsonObject statistics = player.getAsJsonObject("statistics");
        final double average = statistics.get("averageFantasyPoints").getAsDouble();
        if (kind.equalsIgnoreCase("seasonsplit")) {
            return Response.json(obj("resourceList", arr(List.of(
                    obj("informationTitle", "Last Game", "gamesPlayed", 1, "fantasyPoints", statistics.get("lastGameFantasyPoints")),
                    obj("informationTitle", "Last 15", "gamesPlayed", 15, "fantasyPoints", round2(average * 15),
                            "averageFantasyPoints", average),
                    obj("informationTitle", "Last Season", "season", player.get("season").getAsInt() - 1, "averageFantasyPoints", average)))));
        }
        if (kind.equalsIgnoreCase("briefoverview") && game != null) {
            final boolean home = player.get("teamID").getAsInt() == game.id * 2;
            return Response.json(obj("resourceList", arr(List.of(
                    obj("informationTitle", "Home", "averageFantasyPoints", average),
                    obj("informationTitle", "Away", "averageFantasyPoints", average),
                    obj("informationTitle", "Next Game", "opponent", home ? game.away : game.home, "matchupDate", isoDate(game.start),
                            "salary", player.get("salary"))))));
        }
        if (!kind.equalsIgnoreCase("basicInfo")) {
            return Response.json(obj("resourceList", arr(List.of())));
        }
        return Response.json(obj("playerID", player.get("id"), "firstName", player.get("firstName"), "lastName", player.get("lastName"),
                "middleName", "", "playerAlias", player.get("name"), "playerNumber", statistics.get("playerNumber"),
                "positionID", player.get("positionID"), "season", player.get("season"), "teamID", player.get("teamID"),
                "teamName", statistics.get("teamName"), "teamCity", statistics.get("teamCity"), "height", 73, "weight", 200,
                "isInjured", false, "injury", obj(), "vendorPID", player.get("vendorID"), "vendorGlobalPID", player.get("vendorGlobalPersonID")));
    }

    /** POST fantasyleagues/{id}/fantasyteams {accountID, fantasyLeagueID, currencyType}: an entry. */
    private Response enter(Request request, Contest contest) {
        final Account account = account(request);
        if (account == null) {
            return Response.json(obj("status", 401, "httpStatusCode", 401, "message", "ERR_SEC_NO_SESSION"));
        }
        String error = null;
        String code = null;
        if (contest.start <= System.currentTimeMillis()) {
            code = "207";
            error = "The contest is closed";
        } else if (contest.entriesOf(account) >= contest.maxEntriesPerUser) {
            code = "208";
            error = "You have the most entries this contest allows";
        } else if (contest.entries.size() >= contest.maxPlayers) {
            code = "209";
            error = "The contest is full";
        } else if (account.fantasyBalance < contest.entryFee) {
            code = "102";
            error = "Insufficient funds";
        }
        if (error != null) {
            return Response.json(obj("status", 400, "httpStatusCode", 400, "message", error, "friendlyMessage", error,
                    "fantasyLeagueID", String.valueOf(contest.id), "apiErrors", arr(List.of(obj("code", code, "message", error,
                            "friendlyMessage", error, "dateOccurredUtc", isoDate(System.currentTimeMillis()))))));
        }
        account.fantasyBalance = round2(account.fantasyBalance - contest.entryFee);
        final Entry entry = new Entry(++nextTeam, account, contest);
        contest.entries.put(entry.teamId, entry);
        teams.put(entry.teamId, entry);
        return Response.json(obj("status", 201, "httpStatusCode", 201, "message", "", "friendlyMessage", "",
                "resourceIdentifier", String.valueOf(entry.teamId), "fantasyLeagueID", String.valueOf(contest.id), "apiErrors", arr(List.of())));
    }
}
