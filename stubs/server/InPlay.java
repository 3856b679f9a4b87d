// Stand-in for the in-play feed host (inplay.sportsfeed.selmenix.test, the master config's
// inplay_url): sessions (the sports login, keep-alive and logout), live events and games with
// scores that move with the clock, wager preparation and placing, ticket status, the geolocation
// override, bonuses and responsible gaming limits. Part of the stand-in server (StandInServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
import static server.StandInServer.isoDate;
import static server.StandInServer.money;
import static server.StandInServer.obj;
import static server.StandInServer.round2;

final class InPlay {

    /** The free bet every account holds until its first wager. */
    static final double FREE_BET = 10;

    private InPlay() {
    }

    static Response route(State state, Request request) {
        final String path = request.path;
        final String lower = path.toLowerCase(Locale.US);
        if (lower.equals("/api/sessions") || lower.equals("/api/sessions/")) {
            return sessions(state, request);
        }
        if (lower.startsWith("/api/events")) {
            return events(state, request, path.substring("/api/Events".length()));
        }
        if (lower.equals("/api/wagers/prep")) {
            return wager(state, request, true);
        }
        if (lower.equals("/api/wagers")) {
            return wager(state, request, false);
        }
        if (lower.startsWith("/api/tickets/")) {
            return ticket(state, request, path.substring("/api/Tickets/".length()));
        }
        if (lower.equals("/api/host/overridegeo")) {
            return overrideGeo(state, request);
        }
        if (lower.startsWith("/api/accounts/bonus")) {
            return bonuses(state, request);
        }
        if (lower.startsWith("/api/accounts/resetpassword")) {
            return resetPassword(state, request, lower.substring("/api/accounts/".length()));
        }
        return null;
    }

    // -- sessions ---------------------------------------------------------------------------------

    /**
     * GET with Basic credentials logs in to each system that X-LoginTo names (PLEE by default);
     * GET with only a live session keeps it alive (on the in-play host also with the Basic
     * credentials that its client sends on every call, as long as no X-LoginTo asks for a login);
     * any other method ends the session.
     */
    static Response sessions(State state, Request request) {
        return sessions(state, request, "PLEE");
    }

    static Response sessions(State state, Request request, String defaultSystem) {
        final Session current = state.session(request);
        if (!request.method.equals("GET")) {
            if (current != null) {
                state.sessions.remove(current.token);
            }
            return Response.json(obj("Status", current == null ? "ERR_SEC_NO_SESSION" : "SUCCESS", "Session", "",
                    "Message", "", "ErrorMessage", current == null ? "ERR_SEC_NO_SESSION" : ""));
        }
        if (State.basic(request) == null || current != null && defaultSystem.equals("PLEE") && request.header("X-LoginTo") == null) {
            if (current == null) {
                return Response.json(obj("Status", "ERR_SEC_NO_SESSION", "ErrorMessage", "ERR_SEC_NO_SESSION", "Session", "", "Message", "ERR_SEC_NO_SESSION"));
            }
            current.keepAlives++;
            return Response.json(obj("Status", "SUCCESS", "ErrorMessage", "", "Session", "", "Message", "", "Alive", true));
        }
        final Account account = state.authenticate(request);
        final String loginTo = request.header("X-LoginTo");
        final List<JsonObject> logins = new ArrayList<>();
        for (String system : (loginTo == null ? defaultSystem : loginTo).split(",")) {
            logins.add(login(state, account, system.trim(), current));
        }
        return Response.json(arr(logins));
    }

    private static JsonObject login(State state, Account account, String system, Session current) {
        if (account == null) {
            return obj("System", system, "Status", "LOGIN_ERR_WRONG_USER_OR_PWD", "ErrorCode", "LOGIN_ERR_WRONG_USER_OR_PWD",
                    "ErrorMessage", "The user name or password is not correct");
        }
        if (account.selfExclusionUntil != null && account.selfExclusionUntil.compareTo(isoDate(System.currentTimeMillis())) > 0) {
            return obj("System", system, "Status", "9", "ErrorCode", "ERR_LOGIN_ACCT_LOCKED",
                    "ErrorMessage", "The account is self-excluded until " + account.selfExclusionUntil.substring(0, 10));
        }
        final Session session = current != null && current.account == account && current.system.equals(system)
                ? current : state.newSession(account, system);
        final JsonObject answer = obj(
                "System", system,
                "Status", "SUCCESS",
                "Email", account.email,
                "FirstName", account.firstName,
                "LastName", account.lastName,
                "DOB", "1980-01-01",
                "Gender", "U",
                "PhoneNumber", "7025550100",
                "PhoneNumbers", arr(List.of(obj("Type", "Home", "Number", "(702)555-0100"), obj("Type", "Mobile", "Number", "702-555-0101"))),
                "LastPasswordChangedDate", isoDate(System.currentTimeMillis() - 10 * 86_400_000L),
                "BillingAddress", obj("Street1", "1 Main Street", "Street2", "", "City", "Las Vegas", "State", "NV",
                        "PostCode", "89101", "Country", "US"),
                "Session", obj(
                        "Token", session.token,
                        "SessionData", obj("System", system, "Started", isoDate(System.currentTimeMillis())),
                        "Player", obj(
                                "Login", account.username,
                                "PlayerID", account.playerId,
                                "HostPlayerID", "H" + account.playerId,
                                "Secondary", account.accountId,
                                "StatusCode", 0,
                                "BonusFactor", "1",
                                "SalesChannel", "3",
                                "SalesChannel2", "MOBILE",
                                "MinDeposit", 10,
                                "MaxDeposit", account.maxDeposit,
                                "MaxWager", account.maxWager,
                                "MaxLoss", account.maxLoss,
                                "MaxDepositPeriod", 1440,
                                "MaxPlaytime", account.maxPlayTimeMinutes)));
        if (account.maxDeposit <= 0) {
            // no deposit limit: the app reads a missing MaxDeposit as none (NaN), a 0 as a limit of $0.00
            answer.getAsJsonObject("Session").getAsJsonObject("Player").remove("MaxDeposit");
        }
        return answer;
    }

    // -- events -----------------------------------------------------------------------------------

    private static Response events(State state, Request request, String rest) {
        final String[] parts = rest.replaceAll("^/+", "").split("/");
        if (rest.isEmpty() || rest.equals("/")) {
            final List<JsonObject> events = new ArrayList<>();
            for (StandInServer.Sport sport : state.sports) {
                final List<JsonObject> leagues = new ArrayList<>();
                for (StandInServer.League league : sport.leagues) {
                    leagues.add(leagueJson(league, true));
                }
                events.add(obj("ID", sport.id, "Name", sport.name, "PathName", sport.name, "Image", sport.image(),
                        "URL", "/api/Events/" + sport.name, "Type", 0, "Leagues", leagues.size(), "LeagueRecords", arr(leagues)));
            }
            return Response.json(arr(events));
        }
        if (parts.length == 3 && parts[1].equalsIgnoreCase("League")) {
            final List<JsonObject> games = new ArrayList<>();
            try {
                final StandInServer.League league = state.leagues.get(Integer.parseInt(parts[2]));
                if (league != null) {
                    for (Match match : league.matches) {
                        games.add(gameJson(match));
                    }
                }
            } catch (NumberFormatException ignored) {
                // no such league
            }
            return Response.json(arr(games));
        }
        final Match match = matchOf(state, parts[0]);
        if (match == null) {
            return Response.json(404, obj("Status", "GAME_NOT_AVAILABLE", "ErrorMessage", "No such event"));
        }
        return Response.json(gameJson(match));
    }

    static Match matchOf(State state, String selmenixId) {
        try {
            return state.matches.get(Integer.parseInt(selmenixId.replaceAll("\\D", "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject leagueJson(StandInServer.League league, boolean withGames) {
        final List<JsonObject> upcoming = new ArrayList<>();
        if (withGames) {
            for (Match match : league.matches) {
                if (!match.live()) {
                    upcoming.add(gameJson(match));
                }
            }
        }
        final Match first = league.matches.isEmpty() ? null : league.matches.get(0);
        return obj("ID", league.id, "SportName", league.sport.name, "Name", league.name, "Category", league.sport.name,
                "URL", "/api/Events/" + league.sport.name + "/League/" + league.id, "Image", league.sport.image(),
                "IsSuspended", false, "IsActive", true, "Type", 0,
                "StartDate", first == null ? null : isoDate(first.start),
                "HomeTeamName", first == null ? "" : first.home, "AwayTeamName", first == null ? "" : first.away,
                "UpcomingGames", arr(upcoming));
    }

    /** The score of a live game follows the clock: one chance to score every few minutes. */
    static JsonObject score(Match match) {
        return score(match, Math.min(System.currentTimeMillis(), match.start + StandInServer.GAME_LENGTH));
    }

    static JsonObject score(Match match, long at) {
        if (at < match.start) {
            return obj("Home", 0, "Away", 0, "Heading", "", "Time", "", "Periods", arr(List.of()));
        }
        final long minutes = (at - match.start) / 60_000L;
        final long chances = minutes / 6;
        final int home = match.homeScore + (int) Math.round(chances * match.homeStrength * 0.5);
        final int away = match.awayScore + (int) Math.round(chances * (1 - match.homeStrength) * 0.5);
        final int period = (int) Math.min(4, minutes / 15 + 1);
        final List<JsonObject> periods = new ArrayList<>();
        for (int i = 1; i <= period; i++) {
            periods.add(obj("Name", "P" + i, "Home", i == period ? home : 0, "Away", i == period ? away : 0, "IsCurrent", i == period));
        }
        return obj("Home", home, "Away", away, "HomeAlt", String.valueOf(home), "AwayAlt", String.valueOf(away),
                "Heading", "Period " + period, "Time", (minutes % 15) + ":00", "Periods", arr(periods));
    }

    static JsonObject gameJson(Match match) {
        final List<JsonObject> markets = new ArrayList<>();
        for (StandInServer.Market market : match.markets) {
            final List<JsonObject> odds = new ArrayList<>();
            for (Odd odd : market.odds) {
                // A spread's side is named by its team: the app adds the points (SpecialBetValue).
                final String name = market.rank == 2 ? (odd.position == 1 ? match.home : match.away) : odd.name;
                odds.add(obj("ID", odd.id, "AmericanValue", americanOf(odd.decimal), "DecimalValue", money(odd.decimal),
                        "IsSuspended", market.suspended, "IsActive", true, "Name", name, "Position", odd.position,
                        "SpecialBetValue", odd.points, "MarketID", market.id, "LastUpdated", isoDate(System.currentTimeMillis())));
            }
            markets.add(obj("ID", market.id, "IsSuspended", market.suspended, "IsActive", true, "EventCode", match.id,
                    "MarketType", market.rank, "TeamOrder", 0, "Name", market.name,
                    "SpecialBetValue", market.odds.isEmpty() ? "" : market.odds.get(0).points.replace("+", ""),
                    "Rank", market.rank, "Odds", arr(odds)));
        }
        return obj(
                "ID", match.id,
                "SelmenixID", "M" + match.id,
                "ThirdPartyCode", String.valueOf(match.id),
                "Name", match.name(),
                "URL", "/api/Events/M" + match.id,
                "HomeTeamID", match.id * 2,
                "HomeTeamName", match.home,
                "ShortHomeTeamName", shortName(match.home),
                "AwayTeamID", match.id * 2 - 1,
                "AwayTeamName", match.away,
                "ShortAwayTeamName", shortName(match.away),
                "IsSuspended", false,
                "IsActive", true,
                "Type", 0,
                "Status", match.status(),
                "StartDate", isoDate(match.start),
                "League", obj("ID", match.league.id, "SportName", match.league.sport.name, "Name", match.league.name,
                        "Category", match.league.sport.name, "IsActive", true, "Type", 0),
                "Score", score(match),
                "Markets", arr(markets));
    }

    private static String shortName(String team) {
        final String[] words = team.split(" ");
        return words[words.length - 1].length() > 3 ? words[words.length - 1].substring(0, 3).toUpperCase(Locale.US) : words[words.length - 1].toUpperCase(Locale.US);
    }

    // -- wagers -----------------------------------------------------------------------------------

    /** Body: ComplexWager {Code, Cost, Bets[{Code, Odds{European}}]} or NGWager {Code, Cost, Odds}. */
    private static Response wager(State state, Request request, boolean prepare) {
        final Session session = state.session(request);
        if (session == null) {
            return Response.json(obj("Status", "ERR_SEC_NO_SESSION", "ErrorCode", "ERR_SEC_NO_SESSION", "ErrorMessage", "ERR_SEC_NO_SESSION"));
        }
        final JsonObject body = request.json();
        final List<Leg> legs = new ArrayList<>();
        if (body.has("Bets") && body.get("Bets").isJsonArray()) {
            for (JsonElement bet : body.getAsJsonArray("Bets")) {
                addLeg(state, legs, bet.getAsJsonObject());
            }
        } else {
            addLeg(state, legs, body);
        }
        final double cost = round2(body.has("Cost") ? body.get("Cost").getAsDouble() : 0);
        final Account account = session.account;
        final double maxBet = account.maxWager > 0 ? Math.min(account.maxWager, account.sportsBalance) : account.sportsBalance;
        if (legs.isEmpty()) {
            return wagerError("GAME_NOT_AVAILABLE", "This selection is no longer available", maxBet);
        }
        for (Leg leg : legs) {
            if (leg.odd.market.suspended || leg.match.finished()) {
                return wagerError("GAME_NOT_AVAILABLE", "Betting on this market is suspended", maxBet);
            }
            if (Math.abs(leg.price - leg.odd.decimal) > 0.005) {
                return wagerError("ODDS_CHANGED", "The odds changed to " + money(leg.odd.decimal), maxBet);
            }
        }
        if (!prepare) {
            if (cost <= 0) {
                return wagerError("INVALID_ARGUMENT", "Enter a wager amount", maxBet);
            }
            if (cost > maxBet) {
                return wagerError(cost > account.sportsBalance ? "ERR_INSUFFICIENT_FUNDS" : "ERR_WAGER_LIMIT",
                        "The most you can wager is " + money(maxBet), maxBet);
            }
        }
        double price = 1;
        for (Leg leg : legs) {
            price *= leg.price;
        }
        final JsonObject response = obj("Status", "SUCCESS", "MaxBet", maxBet, "RequestStatus", prepare ? "Prepared" : "Placed",
                "TransactionTime", isoDate(System.currentTimeMillis()), "Version", "1", "BettingOn", true,
                "NewBalance", account.sportsBalance, "ErrorCode", "", "ErrorMessage", "");
        if (!prepare) {
            // The free bet of the bonus list pays a first wager whose stake it covers.
            final boolean free = account.bets.isEmpty() && cost <= FREE_BET;
            final Bet bet = Sportsbook.record(state, account, "sports", legs.size() > 1 ? "Parlay" : "InPlay", cost, round2(cost * (price - 1)), legs);
            if (free) {
                account.sportsBalance = round2(account.sportsBalance + cost);
                bet.description += " (free bet)";
            }
            response.addProperty("TransactionID", bet.ticket);
            response.addProperty("TicketID", String.valueOf(bet.ticket));
            response.addProperty("NewBalance", account.sportsBalance);
        }
        return Response.json(response);
    }

    private static void addLeg(State state, List<Leg> legs, JsonObject bet) {
        try {
            final Odd odd = state.odds.get(bet.get("Code").getAsInt());
            if (odd == null) {
                return;
            }
            double price = odd.decimal;
            if (bet.has("Odds") && bet.get("Odds").isJsonObject() && bet.getAsJsonObject("Odds").has("European")) {
                price = bet.getAsJsonObject("Odds").get("European").getAsDouble();
            }
            legs.add(new Leg(state.matchOf(odd), odd, price));
        } catch (RuntimeException ignored) {
            // no usable selection
        }
    }

    private static Response wagerError(String code, String message, double maxBet) {
        return Response.json(obj("Status", code.equals("ODDS_CHANGED") ? "501" : "FAILURE", "ErrorCode", code,
                "ErrorTitle", "Wager not accepted", "ErrorMessage", message, "MaxBet", maxBet));
    }

    /**
     * Ticket status. The sportsbook's poller joins the base URL and "/api/Tickets" (a double
     * slash) and reads TraderStatus as a number; the in-play client asks "/api/Tickets" and reads
     * the status name.
     */
    private static Response ticket(State state, Request request, String id) {
        Bet bet = null;
        try {
            bet = state.bets.get(Long.parseLong(id.trim()));
        } catch (NumberFormatException ignored) {
            // unknown ticket
        }
        final boolean numeric = request.rawPath.startsWith("//");
        final String name = bet == null ? "DECLINED" : "ACCEPTED";
        return Response.json(obj("Status", bet == null ? "FAILURE" : "SUCCESS", "ErrorMessage", bet == null ? "No such ticket" : "",
                "Tickets", arr(List.of(obj("TraderStatus", numeric ? (Object) (bet == null ? 2 : 1) : name,
                        "TicketID", id, "Stake", bet == null ? 0 : bet.risk)))));
    }

    // -- account services -------------------------------------------------------------------------

    /**
     * POST api/Host/OverrideGeo (empty body): the venue vouches for a device on its network only
     * when the request's signed position (X-Latitude, X-Longitude) lies in Nevada; otherwise 403.
     */
    private static Response overrideGeo(State state, Request request) {
        final double latitude = request.number("X-Latitude", 0);
        final double longitude = request.number("X-Longitude", 0);
        final boolean inside = latitude >= 35.0 && latitude <= 42.0 && longitude >= -120.0 && longitude <= -114.04;
        return Response.json(inside ? 200 : 403, obj("Status", inside ? "SUCCESS" : "FAILURE",
                "ErrorMessage", inside ? "" : "This network is not inside a venue"));
    }

    private static Response bonuses(State state, Request request) {
        final Session session = state.session(request);
        if (session == null) {
            return Response.json(obj("Status", "ERR_SEC_NO_SESSION", "ErrorMessage", "ERR_SEC_NO_SESSION"));
        }
        final List<JsonObject> bonuses = new ArrayList<>();
        if (session.account.bets.isEmpty()) {
            final long now = System.currentTimeMillis();
            final Map<String, Double> offers = new LinkedHashMap<>(Map.of("FIRSTBET", FREE_BET));
            offers.putAll(session.account.bonuses);
            for (Map.Entry<String, Double> offer : offers.entrySet()) {
                bonuses.add(obj("ID", bonuses.size() + 1, "Code", offer.getKey(), "Name", "Free bet", "Description", "Free bet on your first wager",
                        "Amount", offer.getValue(), "Consumed", 0, "Currency", "$", "Created", isoDate(now), "From", isoDate(now),
                        "To", isoDate(now + 7 * 86_400_000L), "ExpiryDate", isoDate(now + 7 * 86_400_000L), "Type", "FreeBet",
                        "RolloverTargetDate", isoDate(now + 7 * 86_400_000L), "RequiredRollover", offer.getValue(), "RolloverProgress", 0));
            }
        }
        return Response.json(obj("Status", "SUCCESS", "Bonuses", arr(bonuses)));
    }

    /**
     * api/Responsibility/MaxWager|MaxLoss|MaxDeposit?currency=&amount=, MaxPlaytime?duration=
     * (minutes), Suspension?exclusion=yyyy-MM-dd, and Exclusions (the current state). A limit can
     * be set or lowered at once; raising one is refused.
     */
    static Response responsibility(State state, Request request, String what) {
        final Session session = state.session(request);
        if (session == null) {
            return Response.json(obj("Status", "ERR_SEC_NO_SESSION", "Message", "ERR_SEC_NO_SESSION", "ErrorMessage", "ERR_SEC_NO_SESSION"));
        }
        final Account account = session.account;
        final String name = what.contains("?") ? what.substring(0, what.indexOf('?')) : what;
        if (name.equals("exclusions")) {
            return Response.json(obj("Status", "SUCCESS", "Message", "", "Exclusions", arr(account.selfExclusionUntil == null
                    ? List.of() : List.of(obj("Until", account.selfExclusionUntil)))));
        }
        if (name.equals("suspension")) {
            final String until = request.param("exclusion");
            if (until == null || !until.matches("\\d{4}-\\d{2}-\\d{2}") || until.compareTo(isoDate(System.currentTimeMillis())) <= 0) {
                return Response.json(obj("Status", "INVALID_ARGUMENT", "Message", "The exclusion needs a future date"));
            }
            account.selfExclusionUntil = until + "T00:00:00";
            state.sessions.values().removeIf(s -> s.account == account);
            return Response.json(obj("Status", "SUCCESS", "Message", "Excluded until " + until));
        }
        final double value = request.number(name.equals("maxplaytime") ? "duration" : "amount", -1);
        final double current;
        switch (name) {
            case "maxwager": current = account.maxWager; break;
            case "maxloss": current = account.maxLoss; break;
            case "maxdeposit": current = account.maxDeposit; break;
            case "maxplaytime": current = account.maxPlayTimeMinutes; break;
            default: return null;
        }
        if (value <= 0 || name.equals("maxplaytime") && value > 18 * 60) {
            return Response.json(obj("Status", "INVALID_ARGUMENT", "Message", "The limit is out of range"));
        }
        if (current > 0 && value > current) {
            return Response.json(obj("Status", "FAILURE", "Message", "A limit can only be lowered; the current one is " + money(current)));
        }
        switch (name) {
            case "maxwager": account.maxWager = value; break;
            case "maxloss": account.maxLoss = value; break;
            case "maxdeposit": account.maxDeposit = value; break;
            default: account.maxPlayTimeMinutes = (int) value;
        }
        return Response.json(obj("Status", "SUCCESS", "Message", ""));
    }

    // -- forgotten password ---------------------------------------------------------------------------

    static final String[] QUESTIONS = {"Your first pet's name?", "The city you were born in?", "Your favourite colour?"};
    static final String[] ANSWERS = {"rex", "vegas", "blue"};

    /**
     * api/Accounts/ResetPasswordBegin {EmailAddress}: a token goes to the address (here: the
     * server's output); ResetPasswordValidate {+ValidationToken}; ResetPasswordComplete
     * {+ValidationField1..3, NewPassword} checks the answers and sets the password.
     */
    private static Response resetPassword(State state, Request request, String step) {
        final JsonObject body = request.json();
        final String email = body.has("EmailAddress") ? body.get("EmailAddress").getAsString() : "";
        Account account = null;
        for (Account candidate : state.accounts.values()) {
            account = candidate.email.equalsIgnoreCase(email) ? candidate : account;
        }
        if (account == null) {
            return resetError("No account has this email address");
        }
        if (step.equals("resetpasswordbegin")) {
            final String token = String.valueOf(100000 + new java.util.Random().nextInt(900000));
            state.resetTokens.put(account.username, token);
            System.out.println("Stand-in server: password reset token for " + email + ": " + token);
            return Response.json(obj("Success", true, "Message", "A validation token was sent to " + email));
        }
        final String token = body.has("ValidationToken") ? body.get("ValidationToken").getAsString() : "";
        if (!token.equals(state.resetTokens.get(account.username))) {
            return resetError("The validation token is not correct");
        }
        if (step.equals("resetpasswordvalidate")) {
            return Response.json(obj("Success", true, "SecurityQuestion1", QUESTIONS[0], "SecurityQuestion2", QUESTIONS[1], "SecurityQuestion3", QUESTIONS[2]));
        }
        for (int i = 0; i < ANSWERS.length; i++) {
            final String field = "ValidationField" + (i + 1);
            if (!body.has(field) || !ANSWERS[i].equalsIgnoreCase(body.get(field).getAsString().trim())) {
                return resetError("The answers do not match");
            }
        }
        final String password = body.has("NewPassword") ? body.get("NewPassword").getAsString() : "";
        if (password.length() < 6) {
            return resetError("The new password must have at least 6 characters");
        }
        account.password = password;
        state.resetTokens.remove(account.username);
        return Response.json(obj("Success", true, "Message", "Password changed"));
    }

    private static Response resetError(String message) {
        return Response.json(obj("Success", false, "Message", message, "ModelErrors", arr(List.of(obj("ErrorMessage", message)))));
    }

    private static double number(Request request, JsonObject body, String name, double fallback) {
        if (body.has(name) && body.get(name).isJsonPrimitive()) {
            try {
                return body.get(name).getAsDouble();
            } catch (NumberFormatException ignored) {
                return fallback;
            }
        }
        return request.number(name, fallback);
    }
}
