// Stand-in for the sportsbook host (sports.sportsfeed.selmenix.test, the master config's Sports_url): the
// index.aspx?outputType=json&action=... actions (login, session, player info, password, balance,
// history, pending bets, wagers, parlays, round robins, teasers, parlay cards) and the PLEEdata
// inventory files. Part of the stand-in server (StandInServer); answers come from its state.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.StandInServer.Account;
import static server.StandInServer.Bet;
import static server.StandInServer.Leg;
import static server.StandInServer.Match;
import static server.StandInServer.Odd;
import static server.StandInServer.Request;
import static server.StandInServer.Response;
import static server.StandInServer.Session;
import static server.StandInServer.State;
import static server.StandInServer.americanOf;
import static server.StandInServer.arr;
import static server.StandInServer.decimalOf;
import static server.StandInServer.isoDate;
import static server.StandInServer.money;
import static server.StandInServer.obj;
import static server.StandInServer.round2;

final class Sportsbook {

    private static final Pattern LEAGUE_GROUP = Pattern.compile("/PLEEdata/lg(\\d+)\\.json", Pattern.CASE_INSENSITIVE);
    private static final Pattern LEAGUE = Pattern.compile("/PLEEdata/l(\\d+)-(\\d+)\\.json", Pattern.CASE_INSENSITIVE);

    /** The book's sport code of each league, which the app's teaser rules key on (NFL, CBB...). */
    private static final java.util.Map<String, String> SPORT_CODES = java.util.Map.of("NFL", "NFL", "NBA", "NBA", "NCAAB", "CBB", "MLB", "MLB", "NHL", "NHL");

    private Sportsbook() {
    }

    // ---------------------------------------------------------------------------------------------
    // Inventory

    static Response inventory(State state, Request request) {
        if (request.path.equalsIgnoreCase("/PLEEdata/allLeagueGroups.json")) {
            final List<JsonObject> groups = new ArrayList<>();
            for (StandInServer.Sport sport : state.sports) {
                groups.add(obj("Name", sport.name, "ID", sport.id, "Leagues", sport.leagues.size(), "Image", sport.image()));
            }
            return Response.json(obj("data", obj("leagueGroup", arr(groups))));
        }
        Matcher matcher = LEAGUE_GROUP.matcher(request.path);
        if (matcher.matches()) {
            final int id = Integer.parseInt(matcher.group(1));
            final List<JsonObject> leagues = new ArrayList<>();
            for (StandInServer.Sport sport : state.sports) {
                if (sport.id == id) {
                    for (StandInServer.League league : sport.leagues) {
                        leagues.add(obj("Name", league.name, "Category", league.name, "ID", league.id, "Image", sport.image(), "Type", 0));
                    }
                }
            }
            return Response.json(obj("data", obj("league", arr(leagues))));
        }
        matcher = LEAGUE.matcher(request.path);
        if (matcher.matches()) {
            final StandInServer.League league = state.leagues.get(Integer.parseInt(matcher.group(1)));
            final List<JsonObject> games = new ArrayList<>();
            if (league != null) {
                for (Match match : league.matches) {
                    games.add(matchJson(match));
                }
            }
            return Response.json(obj("idSport", league == null ? "" : SPORT_CODES.getOrDefault(league.name, "SOC"), "Matches", arr(games)));
        }
        return null;
    }

    /**
     * The games list groups a game's main markets by rank (money line 1, total 2, and spread 3,
     * where it also looks for a draw: an odd without IsHome) and tells the sides apart by
     * DisplayParams (IsHome, and AlternativeName: the points shown); the state's ranks are money
     * line 1, spread 2, total 3.
     */
    private static final int[] MAINLINE = {0, 1, 3, 2};

    static JsonObject matchJson(Match match) {
        final List<JsonObject> markets = new ArrayList<>();
        final List<JsonObject> draws = new ArrayList<>();
        for (StandInServer.Market market : match.markets) {
            final List<JsonObject> odds = new ArrayList<>();
            for (Odd odd : market.odds) {
                final JsonObject display = obj("AlternativeName", market.rank == 3 ? odd.name.charAt(0) + " " + odd.points : odd.points);
                if (!odd.play.equals("6")) {
                    display.addProperty("IsHome", odd.position == 1);
                }
                (odd.play.equals("6") ? draws : odds).add(obj(
                        "ID", odd.id,
                        "Name", odd.name,
                        "ShortName", odd.name,
                        "DecimalValue", money(odd.decimal),
                        "AmericanValue", americanOf(odd.decimal).replace("+", ""),
                        "SpecialBetValue", odd.points,
                        "IsActive", true,
                        "IsSuspended", market.suspended,
                        "DisplayParams", display,
                        "BetParams", obj(
                                "oddsID", odd.id,
                                "odds", americanOf(odd.decimal),
                                "play", odd.play,
                                "playData", playData(odd),
                                "points", odd.points,
                                "idGame", match.id,
                                "idLeague", match.league.id,
                                "HasPitchers", match.league.sport.name.equals("Baseball"))));
            }
            markets.add(obj("ID", market.id, "Name", market.name, "Mainline", MAINLINE[market.rank], "IsActive", true,
                    "IsSuspended", market.suspended, "Odds", arr(odds)));
        }
        if (!draws.isEmpty()) {
            // The draw (a money line odd in the state) goes as a Mainline-3 market of its own, under an ID no market has.
            final StandInServer.Market moneyLine = match.markets.get(0);
            markets.add(obj("ID", match.id * 10 + 4, "Name", moneyLine.name, "Mainline", 3, "IsActive", true,
                    "IsSuspended", moneyLine.suspended, "Odds", arr(draws)));
        }
        return obj(
                "ID", match.id,
                "Name", match.name(),
                "Type", 0,
                "StartDate", isoDate(match.start),
                "HomeTeamName", match.home,
                "AwayTeamName", match.away,
                "HomeRotationID", String.valueOf(match.id * 2),
                "AwayRotationID", String.valueOf(match.id * 2 - 1),
                "HomePitcher", match.league.sport.name.equals("Baseball") ? "R. Home" : "",
                "VisitorPitcher", match.league.sport.name.equals("Baseball") ? "L. Away" : "",
                "Status", match.status(),
                "IsSuspended", false,
                "Markets", arr(markets));
    }

    /** The line as the book writes it: points with halves as "½", then the price ("OV 40½-110"). */
    private static String playData(Odd odd) {
        final String points = odd.points.replace(".5", "½");
        final String prefix = odd.play.equals("2") ? "OV " : odd.play.equals("3") ? "UN " : "";
        return prefix + points + americanOf(odd.decimal);
    }

    // ---------------------------------------------------------------------------------------------
    // index.aspx actions

    static Response action(State state, Request request) {
        final String action = request.param("action");
        if (action == null) {
            return Response.json(obj("Status", "INVALID_ARGUMENT", "ErrorMessage", "No action"));
        }
        if (action.equals("playerSessionKeepAlive")) {
            // The keep-alive names its session psid; reading it marks the session seen.
            final Session session = state.session(request);
            return session != null ? Response.json(obj("Status", "SUCCESS", "Session", "", "Message", "", "Alive", true))
                    : playerInfo(state, request);
        }
        switch (action) {
            case "playerLogin":
                return legacyLogin(state, request);
            case "playerInfo":
                return playerInfo(state, request);
            case "changePassword":
                return changePassword(state, request);
            case "playerBalance":
                return balance(state, request);
            case "playerHistory":
                return history(state, request, false);
            case "playerPendingBets":
                return history(state, request, true);
            case "playerHistoryBetDetail":
                return betDetail(state, request);
            case "transactionHistory":
                return transactions(state, request);
            case "lineValidation":
                return lineValidation(state, request);
            case "placeWager":
            case "placeParlayWager":
            case "placeParlayWagerValidation":
            case "validateRoundRobinWager":
            case "placeRoundRobinWager":
            case "prepareRoundRobin":
            case "placeRoundRobin":
                return placeWager(state, request, action);
            case "getAvailableBets":
                return availableTeasers(state, request);
            case "placeTeaser":
                return placeTeaser(state, request);
            case "placeParlayCard":
                return placeParlayCard(state, request);
            default:
                return Payments.playPlus(state, request, action);
        }
    }

    static Response noSession() {
        return Response.json(obj("Status", "ERR_SEC_NO_SESSION", "ErrorCode", "ERR_SEC_NO_SESSION",
                "ErrorMessage", "ERR_SEC_NO_SESSION", "selmenix", obj("error", "ERR_SEC_NO_SESSION", "data", obj("ErrParams", "ERR_SEC_NO_SESSION"))));
    }

    /** The legacy login: index.aspx?userName=&pwd=&action=playerLogin. */
    private static Response legacyLogin(State state, Request request) {
        final Account account = state.accounts.get(String.valueOf(request.param("userName")));
        if (account == null || !account.password.equals(request.param("pwd"))) {
            return Response.json(obj("selmenix", obj("error", "ERR_ERROR", "data", obj("ErrParams", "LOGIN_ERR_WRONG_USER_OR_PWD"))));
        }
        final Session session = state.newSession(account, "PLEE");
        return Response.json(obj("selmenix", obj("error", "ERR_SUCCESS", "data", obj(
                "IdPlayer", account.playerId, "DOB", "1980-01-01", "firstName", account.firstName, "lastName", account.lastName,
                "eMail", account.email, "phoneNumber", "7025550100", "gender", "U", "PlayerSessionID", session.token,
                "AccID", account.accountId, "Factor", "1", "ErrParams", "", "SalesChannel", "3", "UNAME", account.username,
                "CACC_CURRENCY_CODE", "USD", "CACC_DEPOSIT_MAX", money(account.maxDeposit), "CACC_DEPOSIT_MAX_DAYS", "1",
                "CACC_PLAY_MAX", money(account.maxWager), "CACC_PLAY_MAX_DAYS", "1", "ST_RUN_SCHEDULE", "", "ST_LIMIT_DAY", ""))));
    }

    private static Response playerInfo(State state, Request request) {
        final Session session = state.session(request);
        if (session == null) {
            return Response.json(obj("Status", "ERR_SEC_NO_SESSION", "ErrorMessage", "ERR_SEC_NO_SESSION",
                    "Session", "", "Message", "ERR_SEC_NO_SESSION"));
        }
        final Account account = session.account;
        return Response.json(obj(
                "Status", "SUCCESS",
                "Session", "",
                "Alive", true,
                "Message", "",
                "Data", obj("ResponseType", "PlayerInfo", "ResponseBody", obj(
                        "IdPlayer", Integer.parseInt(account.playerId),
                        "AcctNum", Integer.parseInt(account.playerId),
                        "Alias", account.username,
                        "Status", "Active",
                        "EnableAW", true,
                        "KycStatus", 1,
                        "EmailAddresses", arr(List.of(account.email)),
                        "ContactInfo", obj("FirstName", account.firstName, "LastName", account.lastName, "DOB", "1980-01-01T00:00:00",
                                "Address1", "1 Main Street", "City", "Las Vegas", "State", "NV", "CountryCode", "US", "Zip", "89101",
                                "Phone", "7025550100")))));
    }

    /** changePassword: userName, pwd, newpwd; the session's account, else the named one. */
    private static Response changePassword(State state, Request request) {
        final Session session = state.session(request);
        final Account account = session != null ? session.account : state.accounts.get(String.valueOf(request.param("userName")));
        final String old = first(request, "pwd", "password", "oldPassword");
        final String updated = first(request, "newpwd", "newPassword", "NewPassword");
        if (account == null || old == null || !old.equals(account.password)) {
            return Response.json(obj("Status", "FAILURE", "ErrorCode", "GENERIC_STADIUM_WRONG_PASSWORD", "ErrorTitle", "Password",
                    "ErrorMessage", "The current password is not correct"));
        }
        if (updated == null || updated.length() < 6) {
            return Response.json(obj("Status", "FAILURE", "ErrorCode", "INVALID_ARGUMENT", "ErrorTitle", "Password",
                    "ErrorMessage", "The new password must have at least 6 characters"));
        }
        account.password = updated;
        return Response.json(obj("Status", "SUCCESS", "Message", "Password changed"));
    }

    static String first(Request request, String... names) {
        for (String name : names) {
            final String value = request.param(name);
            if (value != null) {
                return value;
            }
        }
        final JsonObject body = request.json();
        for (String name : names) {
            if (body.has(name) && body.get(name).isJsonPrimitive()) {
                return body.get(name).getAsString();
            }
        }
        return null;
    }

    private static Response balance(State state, Request request) {
        final Session session = state.session(request);
        if (session == null) {
            return noSession();
        }
        return Response.json(obj("Status", "SUCCESS", "Data", obj("ResponseType", "Balance", "ResponseBody", money(session.account.sportsBalance))));
    }

    // -- wagers -----------------------------------------------------------------------------------

    /**
     * All the wager forms of the app: a straight bet (psid, RiskAmount, oddsID, odds), the legacy
     * one (sessionID, betAmount, gameID), and the MultiBet forms (oddsID and oddsValue lists,
     * stake, the sizes of a round robin as combo). Validation actions price the bet without placing it.
     */
    private static Response placeWager(State state, Request request, String action) {
        final Session session = state.session(request);
        if (session == null) {
            return noSession();
        }
        final boolean legacy = request.param("betAmount") != null;
        final boolean validateOnly = action.toLowerCase(Locale.US).contains("validat") || action.startsWith("prepare");
        final double stake = round2(request.number("RiskAmount", request.number("stake", request.number("betAmount", 0))));
        final List<Leg> legs = legs(state, request);
        if (legs.isEmpty()) {
            return failure(legacy, "GAME_NOT_AVAILABLE", "This line is no longer available");
        }
        for (Leg leg : legs) {
            if (leg.odd.market.suspended || leg.match.finished()) {
                return failure(legacy, "GAME_NOT_AVAILABLE", "This line is closed");
            }
        }
        final Account account = session.account;
        if (stake <= 0) {
            return failure(legacy, "INVALID_ARGUMENT", "Enter a wager amount");
        }
        // A round robin places every combination of the chosen sizes at the given stake each.
        final List<List<Leg>> combinations = new ArrayList<>();
        final String groups = first(request, "combo", "groups");
        if (groups != null && action.toLowerCase(Locale.US).contains("roundrobin")) {
            for (String size : groups.split(",")) {
                try {
                    combine(legs, Integer.parseInt(size.trim()), 0, new ArrayList<>(), combinations);
                } catch (NumberFormatException ignored) {
                    // not a size
                }
            }
        } else {
            combinations.add(legs);
        }
        if (combinations.isEmpty()) {
            return failure(legacy, "INVALID_ARGUMENT", "Choose the round robin sizes");
        }
        final double risk = round2(stake * combinations.size());
        double win = 0;
        for (List<Leg> combination : combinations) {
            double price = 1;
            for (Leg leg : combination) {
                price *= leg.price;
            }
            win += stake * (price - 1);
        }
        win = round2(win);
        if (account.maxWager > 0 && risk > account.maxWager) {
            return failure(legacy, "ERR_WAGER_LIMIT", "The wager is above your wager limit of " + money(account.maxWager));
        }
        if (risk > account.sportsBalance) {
            return failure(legacy, "ERR_INSUFFICIENT_FUNDS", "Insufficient funds: your balance is " + money(account.sportsBalance));
        }
        if (validateOnly) {
            return Response.json(obj("Status", "SUCCESS", "Data", obj("ResponseType", "Validation", "ResponseBody", obj(
                    "RiskAmount", money(risk), "WinAmount", money(win), "NumberOfBets", combinations.size()))));
        }
        final String kind = combinations.size() > 1 ? "RoundRobin" : legs.size() > 1 ? "Parlay" : "Straight";
        final Bet bet = record(state, account, "sports", kind, risk, win, legs);
        if (legacy) {
            return Response.json(obj("selmenix", obj("error", "ERR_SUCCESS", "data", obj(
                    "PW_Response", obj("Transl_Msg_code", "BET_ACCEPTED", "ETSN", String.valueOf(bet.ticket),
                            "RiskAmount", money(risk), "WinAmount", money(win), "Balance", money(account.sportsBalance))))));
        }
        return Response.json(obj("Status", "SUCCESS", "Data", obj("ResponseType", kind, "ResponseBody", obj(
                "ETSN", String.valueOf(bet.ticket),
                "UcCode", String.valueOf(bet.ticket),
                "TicketID", bet.ticket,
                "RiskAmount", money(risk),
                "WinAmount", money(win),
                "Balance", money(account.sportsBalance)))));
    }

    private static void combine(List<Leg> legs, int size, int from, List<Leg> current, List<List<Leg>> into) {
        if (current.size() == size) {
            into.add(new ArrayList<>(current));
            return;
        }
        for (int i = from; i < legs.size(); i++) {
            current.add(legs.get(i));
            combine(legs, size, i + 1, current, into);
            current.remove(current.size() - 1);
        }
    }

    static Bet record(State state, Account account, String module, String kind, double risk, double win, List<Leg> legs) {
        final Bet bet = new Bet(state.nextId(), module, kind, risk, win);
        bet.legs.addAll(legs);
        final StringBuilder description = new StringBuilder();
        for (Leg leg : legs) {
            description.append(description.length() == 0 ? "" : "; ").append(leg.match.name()).append(": ").append(leg.odd.name);
        }
        bet.description = description.toString();
        account.sportsBalance = round2(account.sportsBalance - risk);
        account.bets.add(bet);
        state.bets.put(bet.ticket, bet);
        return bet;
    }

    /** The selections a wager names: oddsID (one or a comma list), else the game and play. */
    static List<Leg> legs(State state, Request request) {
        final List<Leg> legs = new ArrayList<>();
        final String ids = request.param("oddsID");
        final String[] prices = String.valueOf(first(request, "oddsValue", "odds")).split(",");
        if (ids != null) {
            final String[] split = ids.split(",");
            for (int i = 0; i < split.length; i++) {
                try {
                    final Odd odd = state.odds.get(Integer.parseInt(split[i].trim()));
                    if (odd != null) {
                        final String price = i < prices.length ? prices[i] : null;
                        legs.add(new Leg(state.matchOf(odd), odd, decimalOf(price, odd.decimal)));
                    }
                } catch (NumberFormatException ignored) {
                    // not an odds id
                }
            }
            return legs;
        }
        final String game = first(request, "idGame", "gameID");
        final String play = request.param("play");
        if (game != null) {
            final String[] games = game.split(",");
            final String[] plays = String.valueOf(play).split(",");
            for (int i = 0; i < games.length; i++) {
                try {
                    final Match match = state.matches.get(Integer.parseInt(games[i].trim()));
                    final String code = i < plays.length ? plays[i].trim() : "";
                    if (match != null) {
                        for (StandInServer.Market market : match.markets) {
                            for (Odd odd : market.odds) {
                                if (odd.play.equals(code)) {
                                    legs.add(new Leg(match, odd, decimalOf(i < prices.length ? prices[i] : null, odd.decimal)));
                                }
                            }
                        }
                    }
                } catch (NumberFormatException ignored) {
                    // not a game id
                }
            }
        }
        return legs;
    }

    private static Response failure(boolean legacy, String code, String message) {
        if (legacy) {
            return Response.json(obj("selmenix", obj("error", "ERR_ERROR", "data", obj("ErrParams", message))));
        }
        return Response.json(obj("Status", "FAILURE", "ErrorCode", code, "ErrorTitle", "Wager not accepted",
                "ErrorMessage", message, "Message", message, "Changes", ""));
    }

    private static Response lineValidation(State state, Request request) {
        final List<Leg> legs = legs(state, request);
        if (legs.isEmpty()) {
            return Response.json(obj("Status", "FAILURE", "ErrorMessage", "This line is no longer available",
                    "selmenix", obj("error", "ERR_ERROR", "data", obj("ErrParams", "GAME_NOT_AVAILABLE"))));
        }
        final Leg leg = legs.get(0);
        return Response.json(obj("Status", "SUCCESS", "Data", obj("ResponseBody", obj("Odds", money(leg.odd.decimal),
                "American", americanOf(leg.odd.decimal), "Points", leg.odd.points)),
                "selmenix", obj("error", "ERR_SUCCESS", "data", obj("Odds", money(leg.odd.decimal), "Points", leg.odd.points))));
    }

    /** Teasers: each leg moves by the teaser's points, and the price falls with the leg count. */
    private static Response availableTeasers(State state, Request request) {
        final Session session = state.session(request);
        if (session == null) {
            return noSession();
        }
        final List<Leg> legs = legs(state, request);
        if (legs.size() < 2) {
            return Response.json(obj("Status", "FAILURE", "ErrorMessage", "A teaser needs at least two selections",
                    "Data", obj("ResponseBody", obj("Details", arr(List.of(obj("Errors", arr(List.of(obj("ErrCode", "TEASER_MIN_LEGS"))))))))));
        }
        final List<JsonObject> teasers = new ArrayList<>();
        int index = 0;
        for (double points : new double[]{6, 6.5, 7}) {
            final double price = teaserPrice(legs.size(), points);
            // Football moves each line by the teaser's points, basketball by two points less.
            teasers.add(obj("TeaserBtnIndex", index++, "IdWagerType", index, "TeaserDesc", legs.size() + " teams, " + points + " points",
                    "BetOddsMult", round2(price - 1), "NFLSide", points, "NFLTotal", points, "CFBSide", points, "CFBTotal", points,
                    "NBASide", points - 2, "NBATotal", points - 2, "CBBSide", points - 2, "CBBTotal", points - 2));
        }
        return Response.json(obj("Status", "SUCCESS", "Data", obj("ResponseType", "Teasers", "ResponseBody", obj("AvailableTeasers", arr(teasers)))));
    }

    private static double teaserPrice(int legs, double points) {
        return round2(1 + (legs - 1) * 0.9 * (6.0 / points));
    }

    private static Response placeTeaser(State state, Request request) {
        final Session session = state.session(request);
        if (session == null) {
            return noSession();
        }
        final List<Leg> legs = legs(state, request);
        final double risk = round2(request.number("RiskAmount", 0));
        if (legs.size() < 2 || risk <= 0) {
            return failure(false, "INVALID_ARGUMENT", "A teaser needs two selections and an amount");
        }
        if (risk > session.account.sportsBalance) {
            return failure(false, "ERR_INSUFFICIENT_FUNDS", "Insufficient funds: your balance is " + money(session.account.sportsBalance));
        }
        final double[] options = {6, 6.5, 7};
        final int choice = (int) Math.max(0, Math.min(options.length - 1, request.number("teasers", 0)));
        final double win = round2(risk * (teaserPrice(legs.size(), options[choice]) - 1));
        final Bet bet = record(state, session.account, "sports", "Teaser", risk, win, legs);
        return Response.json(obj("Status", "SUCCESS", "Data", obj("ResponseType", "Teaser", "ResponseBody", obj(
                "ETSN", String.valueOf(bet.ticket), "RiskAmount", money(risk), "WinAmount", money(win)))));
    }

    // -- history ----------------------------------------------------------------------------------

    /**
     * playerHistory / playerPendingBets. With PlayerUsername in the query (the wallet's ticket
     * lists; the session headers carry it too) the answer is Data.ResponseBody{TotalCount,
     * NextPageToken, Tickets}; the older account screen asks without it and reads
     * Data.ResponseBody as a list of account transactions.
     */
    private static Response history(State state, Request request, boolean pending) {
        final Session session = state.session(request);
        if (session == null) {
            return noSession();
        }
        final long since = System.currentTimeMillis() - (long) (request.number("days", 90) * 86_400_000L);
        final List<Bet> bets = new ArrayList<>();
        for (Bet bet : session.account.bets) {
            if (bet.module.equals("sports") && bet.placed >= since && bet.status.equals("PENDING") == pending) {
                bets.add(0, bet);
            }
        }
        if (!request.query.containsKey("PlayerUsername")) {
            return ledger(session.account, since, pending);
        }
        final int perPage = (int) request.number("MaxResultsPerPage", 100);
        final int from = (int) request.number("PageToken", 0);
        final List<JsonObject> tickets = new ArrayList<>();
        for (int i = from; i < bets.size() && i < from + perPage; i++) {
            tickets.add(ticketJson(bets.get(i), session.account));
        }
        final int next = from + perPage;
        return Response.json(obj("Status", "SUCCESS", "Message", "", "Data", obj("ResponseType", "Tickets", "ResponseBody", obj(
                "TotalCount", bets.size(),
                "NextPageToken", next < bets.size() ? String.valueOf(next) : "",
                "Tickets", arr(tickets)))));
    }

    /**
     * The account's ledger as the older account screen reads it: a TKSEL row for each ticket sold
     * and, in the history, a SCORE row for each graded one (paying stake and winnings, or nothing),
     * newest first, each with the sports balance after it, worked back from the balance now (bets
     * only: deposits and withdrawals are the transactionHistory action's).
     */
    private static Response ledger(Account account, long since, boolean pending) {
        final List<Object[]> entries = new ArrayList<>();
        for (Bet bet : account.bets) {
            if (bet.module.equals("sports") && bet.placed >= since && (!pending || bet.status.equals("PENDING"))) {
                entries.add(new Object[]{bet.placed, "TKSEL", -bet.risk, bet});
                if (!bet.status.equals("PENDING")) {
                    long graded = 0;
                    for (Leg leg : bet.legs) {
                        graded = Math.max(graded, leg.match.start + StandInServer.GAME_LENGTH);
                    }
                    entries.add(new Object[]{graded, "SCORE", bet.status.equals("WIN") ? bet.risk + bet.win : 0.0, bet});
                }
            }
        }
        entries.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        final List<JsonObject> rows = new ArrayList<>();
        double balance = account.sportsBalance;
        for (Object[] entry : entries) {
            final Bet bet = (Bet) entry[3];
            final List<JsonObject> details = new ArrayList<>();
            for (Leg leg : bet.legs) {
                details.add(obj("GameDateTime", pacific(leg.match.start), "IdGame", leg.match.id, "LeagueDesc", leg.match.league.name,
                        "TntName", leg.match.name(), "IdSport", leg.match.league.sport.name, "VTeam", leg.match.away, "HTeam", leg.match.home,
                        "Result", !leg.match.finished() ? 255 : State.wins(leg) ? 1 : 0, "CompleteDescription", leg.odd.market.name + ": " + leg.odd.name));
            }
            final int wagerType = List.of("Straight", "Parlay", "Teaser").indexOf(bet.kind);
            rows.add(obj("ETSN", String.valueOf(bet.ticket), "TransTypeShortName", entry[1], "TransDate", utc((Long) entry[0]).substring(0, 19),
                    "TransOpDate", utc((Long) entry[0]).substring(0, 19), "TransAmount", money((Double) entry[2]), "Balance", money(balance),
                    "SportsWager", obj("Description", bet.description, "RiskAmount", money(bet.risk), "WinAmount", money(bet.win),
                            "WagerType", wagerType >= 0 ? wagerType : bet.kind.equals("RoundRobin") ? 15 : 14,
                            "Result", bet.status.equals("PENDING") ? 255 : bet.status.equals("WIN") ? 1 : 0, "Details", arr(details))));
            balance = round2(balance - (Double) entry[2]);
        }
        return Response.json(obj("Status", "SUCCESS", "Data", obj("ResponseBody", arr(rows))));
    }

    /** A time in UTC as the wallet's ticket and transaction parsers read it: 2024-05-01T18:30:00Z. */
    static String utc(long time) {
        final java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(time));
    }

    private static String pacific(long time) {
        final java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("America/Los_Angeles"));
        return format.format(new java.util.Date(time));
    }

    static JsonObject ticketJson(Bet bet, Account account) {
        final List<JsonObject> selections = new ArrayList<>();
        for (Leg leg : bet.legs) {
            selections.add(obj(
                    "ID", leg.odd.id,
                    "Timestamp", utc(bet.placed),
                    "EndTime", utc(leg.match.start),
                    "Status", bet.status.equals("PENDING") ? 0 : bet.status.equals("WIN") ? 2 : 3,
                    "OddValue", obj("American", americanOf(leg.price), "Decimal", money(leg.price)),
                    "SpecialBetValue", leg.odd.points,
                    "IsLive", leg.match.live(),
                    "Event", obj("ID", leg.match.id, "HomeTeamName", leg.match.home, "AwayTeamName", leg.match.away,
                            "TournamentName", leg.match.league.name, "CategoryName", leg.match.league.sport.name,
                            "StartDate", isoDate(leg.match.start), "IsActive", true, "IsFinished", false,
                            "SportType", obj("ID", leg.match.league.sport.id, "Name", leg.match.league.sport.name, "IsActive", true)),
                    "Market", obj("ID", leg.odd.market.id, "Name", leg.odd.market.name, "IsActive", true, "EventID", leg.match.id),
                    "Odd", obj("ID", leg.odd.id, "Title", leg.odd.name, "Name", leg.odd.name, "Value", leg.price, "Status", 0,
                            "TeamName", leg.odd.name, "MarketID", leg.odd.market.id, "MatchID", leg.match.id,
                            "SpecialBetValue", leg.odd.points, "IsActive", true)));
        }
        final JsonObject item = obj(
                "ID", bet.ticket,
                "TicketID", bet.ticket,
                "BetType", bet.kind,
                "Stake", (int) Math.round(bet.risk),
                "Status", bet.status.equals("PENDING") ? 0 : bet.status.equals("WIN") ? 2 : 3,
                "TraderStatus", 1,
                "PlacedDate", utc(bet.placed).substring(0, 19),
                "CommitDate", utc(bet.placed).substring(0, 19),
                "PossibleReturn", round2(bet.risk + bet.win),
                "ReturnedAmount", bet.status.equals("WIN") ? round2(bet.risk + bet.win) : 0,
                "CashoutAmount", 0, "ActualAccumulatorBonusAmount", 0, "PossibleAccumulatorBonusAmount", 0,
                "Message", bet.description,
                "UserID", Integer.parseInt(account.playerId),
                "Timestamp", utc(bet.placed).substring(0, 19),
                "Selections", arr(selections));
        return obj("ID", bet.ticket, "Timestamp", utc(bet.placed).substring(0, 19), "UserID", 1, "TotalStake", (int) Math.round(bet.risk),
                "PlacedDate", utc(bet.placed).substring(0, 19), "Items", arr(List.of(item)));
    }

    private static Response betDetail(State state, Request request) {
        final Session session = state.session(request);
        if (session == null) {
            return noSession();
        }
        final Bet bet = state.bets.get((long) request.number("couponID", -1));
        if (bet == null || !session.account.bets.contains(bet)) {
            return Response.json(obj("Status", "FAILURE", "ErrorMessage", "No such ticket"));
        }
        return Response.json(obj("Status", "SUCCESS", "Data", obj("ResponseBody", arr(List.of(ticketJson(bet, session.account))))));
    }

    private static final java.util.Map<String, Integer> METHODS = java.util.Map.of("PayNearMe", 169, "VIP Preferred", 170, "Instadebit", 170, "Play+", 173);

    private static Response transactions(State state, Request request) {
        final Session session = state.session(request);
        if (session == null) {
            return noSession();
        }
        final List<JsonObject> rows = new ArrayList<>();
        for (StandInServer.Transaction transaction : session.account.transactions) {
            // Type 1 credit, 2 debit; Status 1 completed; the method by the wallet's code for it
            rows.add(0, obj("Id", transaction.id, "Amount", Math.abs(transaction.amount), "CreateDate", utc(transaction.time),
                    "PaymentMethod", METHODS.getOrDefault(transaction.method, 999), "Status", 1, "Type", transaction.amount < 0 ? 2 : 1,
                    "Description", transaction.type));
        }
        return Response.json(obj("TotalCount", rows.size(), "Transactions", arr(rows)));
    }

    // -- parlay cards -----------------------------------------------------------------------------

    /** Payout odds of a card by the number of teams picked: 3 to 6. */
    private static final double[][] CARD_ODDS = {{3, 6}, {4, 11}, {5, 22}, {6, 40}};

    /**
     * {parlay_url}pleeData/cParlayCards.json lists one card per sport; pleeData/c{id}.json gives a
     * card's rules and its lines: each upcoming game against the spread, one line per team.
     */
    static Response parlayCards(State state, Request request) {
        final String file = request.path.substring(request.path.lastIndexOf('/') + 1);
        if (file.equalsIgnoreCase("cParlayCards.json")) {
            final List<JsonObject> cards = new ArrayList<>();
            for (StandInServer.Sport sport : state.sports) {
                if (cardLines(sport).size() >= 6) {
                    cards.add(obj("idCardHeader", sport.id, "name", sport.name + " card",
                            "description", "Pick 3 to 6 " + sport.name.toLowerCase(Locale.US) + " teams against the spread"));
                }
            }
            return Response.json(arr(cards));
        }
        final Matcher matcher = Pattern.compile("c(\\d+)\\.json", Pattern.CASE_INSENSITIVE).matcher(file);
        if (!matcher.matches()) {
            return null;
        }
        final int id = Integer.parseInt(matcher.group(1));
        for (StandInServer.Sport sport : state.sports) {
            if (sport.id == id) {
                final List<JsonObject> odds = new ArrayList<>();
                for (double[] row : CARD_ODDS) {
                    if (!state.withdrawnCardOdds.contains((int) row[0])) {
                        odds.add(obj("teamsNumber", (int) row[0], "odds", row[1]));
                    }
                }
                return Response.json(obj(
                        "defs", obj("cardType", "ATS", "maxAggPayout", 50000, "maxPayout", 25000, "minDistinctGames", 3,
                                "minRisk", 1, "minSelections", 3, "caseTie", "L", "odds", arr(odds),
                                "betMinimum", "1", "betMaximum", "100", "betIncrement", "100"),
                        "details", arr(cardLines(sport)),
                        "mandatoryLines", arr(List.of())));
            }
        }
        return Response.json(404, obj("Status", 1, "ErrorMessage", "No such card"));
    }

    private static List<JsonObject> cardLines(StandInServer.Sport sport) {
        final List<JsonObject> lines = new ArrayList<>();
        for (StandInServer.League league : sport.leagues) {
            for (Match match : league.matches) {
                if (match.live() || match.finished()) {
                    continue;
                }
                final Odd home = match.markets.get(1).odds.get(0);
                final Odd away = match.markets.get(1).odds.get(1);
                final int number = match.id * 2 - 1;
                // the card's date and time as Game reads them: "Monday, March 05 2018" and "19:30:00"
                final String date = new java.text.SimpleDateFormat("EEEE, MMMM dd yyyy", Locale.US).format(match.start);
                final String time = new java.text.SimpleDateFormat("HH:mm:ss", Locale.US).format(match.start);
                lines.add(obj("number", number, "play", 0, "idGame", match.id, "description", match.away,
                        "odds", away.points.replace("+", ""), "heading", league.name, "leagueDescritpion", league.name, "exclusiveOF", String.valueOf(number + 1),
                        "gameDate", date, "gameTime", time));
                lines.add(obj("number", number + 1, "play", 1, "idGame", match.id, "description", match.home,
                        "odds", home.points.replace("+", ""), "heading", league.name, "leagueDescritpion", league.name, "exclusiveOF", String.valueOf(number),
                        "gameDate", date, "gameTime", time));
            }
        }
        return lines;
    }

    /** index.aspx?action=placeParlayCard&selections=&nrSelections=&idCardHeader=&amount=&values= */
    private static Response placeParlayCard(State state, Request request) {
        final Session session = state.session(request);
        if (session == null) {
            return noSession();
        }
        final double amount = round2(request.number("amount", 0));
        final String selections = request.param("selections");
        final List<Leg> legs = new ArrayList<>();
        final java.util.Set<Integer> games = new java.util.HashSet<>();
        for (String number : selections == null ? new String[0] : selections.split(",")) {
            try {
                final int line = Integer.parseInt(number.trim());
                final Match match = state.matches.get((line + 1) / 2);
                if (match == null || match.live() || match.finished() || !games.add(match.id)) {
                    return cardError("Line " + line + " is not available");
                }
                legs.add(new Leg(match, match.markets.get(1).odds.get(line % 2 == 0 ? 0 : 1), 1.91));
            } catch (NumberFormatException e) {
                return cardError("Unknown line " + number);
            }
        }
        double payout = 0;
        for (double[] row : CARD_ODDS) {
            payout = row[0] == legs.size() && !state.withdrawnCardOdds.contains(legs.size()) ? row[1] : payout;
        }
        if (payout == 0 || amount <= 0) {
            return cardError("Pick 3 to 6 teams and an amount");
        }
        if (amount > session.account.sportsBalance) {
            return cardError("Insufficient funds: your balance is " + money(session.account.sportsBalance));
        }
        final Bet bet = record(state, session.account, "sports", "ParlayCard", amount, round2(amount * payout), legs);
        return Response.json(obj("Status", 0, "Data", obj("ResponseType", "ParlayCard", "ResponseBody", obj(
                "ETSN", String.valueOf(bet.ticket), "RiskAmount", money(amount), "WinAmount", money(bet.win)))));
    }

    private static Response cardError(String message) {
        return Response.json(obj("Status", 1, "ErrorMessage", message, "selmenix", obj("data", obj("@message", message))));
    }
}
